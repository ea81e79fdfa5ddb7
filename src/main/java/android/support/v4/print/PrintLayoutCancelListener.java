package android.support.v4.print;

import android.os.CancellationSignal;

/**
 * Cancels the bitmap loading task when the print job is cancelled.
 */
class f implements CancellationSignal.OnCancelListener {
   final e a;

   f(e task) {
      this.a = task;
   }

   @Override
   public void onCancel() {
      this.a.cancel(false);
   }
}
