package android.support.v4.print;

import android.os.CancellationSignal;

/**
 * Cancels the bitmap loading task when the print job is cancelled.
 */
class PrintLayoutCancelListener implements CancellationSignal.OnCancelListener {
   final PrintLayoutTask task;

   PrintLayoutCancelListener(PrintLayoutTask task) {
      this.task = task;
   }

   @Override
   public void onCancel() {
      // Passing false lets a running load finish. AsyncTask then calls onCancelled instead of
      // onPostExecute, so the layout is reported as cancelled.
      this.task.cancel(false);
   }
}
