package android.support.v4.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * Print helper: loads the image to print.
 */
class PrintBitmapLoader {
   Context context;

   /**
    * Loads the image at uri scaled down so its longer side is at most maxSide; throws when the
    * file is missing.
    */
   static Bitmap loadConstrainedBitmap(PrintBitmapLoader helper, Uri uri, int maxSide) throws FileNotFoundException {
      // The first pass decodes only the size. The stream is then opened again for the real decode,
      // because the first pass has already read the first stream.
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(helper.context.getContentResolver().openInputStream(uri), null, bounds);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 1;
      // This uses integer division and keeps the sample size a power of two. For example, a 5000
      // by 3000 image with maxSide 3500 gets sample 2 and loads at 2500 by 1500.
      while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSide) {
         options.inSampleSize *= 2;
      }
      return BitmapFactory.decodeStream(helper.context.getContentResolver().openInputStream(uri), null, options);
   }
}
