package android.support.v4.print;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The print job of one bitmap: its helper, image, job name and the loaded bitmap.
 */
class PrintBitmapJob {
   /**
    * The caller fills loader, imageUri and jobName; PrintLayoutTask sets bitmap after loading,
    * null when loading failed.
    */
   PrintBitmapLoader loader;
   Uri imageUri;
   String jobName;
   Bitmap bitmap;
}
