/*
 * Loads the print job's image off the main thread and reports the outcome to the print framework's
 * layout callback. onPreExecute attaches a listener to the cancellation signal, doInBackground
 * loads a size-constrained bitmap, and onPostExecute or onCancelled route the result to the
 * finished, failed or cancelled callback. The loaded bitmap is stored on the shared print job.
 */
package android.support.v4.print;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;

class PrintLayoutTask extends AsyncTask {
   final CancellationSignal cancellationSignal;
   final PrintAttributes oldAttributes;
   final PrintAttributes newAttributes;
   final PrintDocumentAdapter.LayoutResultCallback layoutCallback;
   final PrintBitmapJob printJob;

   PrintLayoutTask(PrintBitmapJob printJob, CancellationSignal cancellationSignal, PrintAttributes oldAttributes, PrintAttributes newAttributes, PrintDocumentAdapter.LayoutResultCallback callback) {
      this.printJob = printJob;
      this.cancellationSignal = cancellationSignal;
      this.oldAttributes = oldAttributes;
      this.newAttributes = newAttributes;
      this.layoutCallback = callback;
   }

   /**
    * The varargs URIs are never read; the image comes from the print job's own loader and URI. A
    * missing file yields null, which onBitmapLoaded reports as a layout failure.
    */
   protected Bitmap loadBitmap(Uri... uris) {
      Bitmap bitmap;
      try {
         bitmap = PrintBitmapLoader.loadConstrainedBitmap(this.printJob.loader, this.printJob.imageUri, 3500);
      } catch (FileNotFoundException exception) {
         bitmap = null;
      }

      return bitmap;
   }

   protected void onBitmapLoaded(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      boolean changed = true;
      // Assigned before the null check, so a failed load also sets the job's bitmap to null.
      this.printJob.bitmap = bitmap;
      if(bitmap != null) {
         // Describes a one-page photo document named after the job.
         PrintDocumentInfo info = (new PrintDocumentInfo.Builder(this.printJob.jobName)).setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build();
         // Layout counts as changed unless the old and new print attributes are equal; the first
         // layout has no old attributes.
         if(this.newAttributes.equals(this.oldAttributes)) {

            changed = false;
         }

         this.layoutCallback.onLayoutFinished(info, changed);
      } else {
         // Failure is reported with no error message.
         this.layoutCallback.onLayoutFailed(null);
      }

   }

   protected void onLoadCancelled(Bitmap bitmap) {
      this.layoutCallback.onLayoutCancelled();
   }

   @Override
   protected Object doInBackground(Object[] params) {
      // Runs on the background thread; AsyncTask then passes the result to onPostExecute, or to
      // onCancelled if the task was cancelled, on the main thread.
      return this.loadBitmap((Uri[])params);
   }

   @Override
   protected void onCancelled(Object result) {
      this.onLoadCancelled((Bitmap)result);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onBitmapLoaded((Bitmap)result);
   }

   @Override
   protected void onPreExecute() {
      // Runs on the main thread before doInBackground, so the listener is attached before loading
      // starts.
      this.cancellationSignal.setOnCancelListener(new PrintLayoutCancelListener(this));
   }
}
