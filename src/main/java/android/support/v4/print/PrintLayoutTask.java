package android.support.v4.print;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;

/**
 * Loads a bitmap off the main thread for a print layout pass and reports the result to the layout
 * callback.
 */
class e extends AsyncTask {
   final CancellationSignal a;
   final PrintAttributes b_3;
   final PrintAttributes c;
   final PrintDocumentAdapter.LayoutResultCallback d;
   final d e;

   e(d helper, CancellationSignal cancellationSignal, PrintAttributes oldAttributes, PrintAttributes newAttributes, PrintDocumentAdapter.LayoutResultCallback callback) {
      this.e = helper;
      this.a = cancellationSignal;
      this.b_3 = oldAttributes;
      this.c = newAttributes;
      this.d = callback;
   }

   protected Bitmap a(Uri... uris) {
      Bitmap bitmap;
      try {
         // A missing file yields null, which onPostExecute reports as a layout failure.
         bitmap = b.a(this.e.f, this.e.d, 3500);
      } catch (FileNotFoundException exception) {
         bitmap = null;
      }

      return bitmap;
   }

   protected void a(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      boolean changed = true;
      this.e.b_3 = bitmap;
      if(bitmap != null) {
         PrintDocumentInfo info = (new PrintDocumentInfo.Builder(this.e.c)).setContentType(1).setPageCount(1).build();
         // Layout counts as changed unless the old and new print attributes are equal; the first
         // layout has no old attributes.
         if(this.c.equals(this.b_3)) {

            changed = false;
         }

         this.d.onLayoutFinished(info, changed);
      } else {
         // The callback is always answered, either finished or failed, so the print framework
         // never waits forever.
         this.d.onLayoutFailed((CharSequence)null);
      }

   }

   protected void b(Bitmap bitmap) {
      this.d.onLayoutCancelled();
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.a((Uri[])params);
   }

   @Override
   protected void onCancelled(Object result) {
      this.b((Bitmap)result);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.a((Bitmap)result);
   }

   @Override
   protected void onPreExecute() {
      CancellationSignal signal = this.a;
      // Cancelling the print signal is routed to this task through the listener, set before the
      // background work starts.
      signal.setOnCancelListener(new f(this));
   }
}
