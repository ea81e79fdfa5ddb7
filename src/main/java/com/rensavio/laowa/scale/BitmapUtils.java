package com.rensavio.laowa.scale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * bitmap 工具
 *
 */
public class BitmapUtils {

	/**
	 * 取图片大小
	 * 
	 * @param is
	 * @return
	 */
	public static int[] getImageSize(InputStream is) {
		// Reads only the bounds; no pixels are allocated.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		// Returns {width, height}; both are -1 when the stream cannot be decoded.
		return new int[] { options.outWidth, options.outHeight };
	}

	/**
	 * 从InputStream中读取Bitmap
	 * 
	 * @param stream
	 * @param samplesize
	 * @param bitmapConfig
	 * @return
	 */
	public static Bitmap decodeStream(InputStream stream, int samplesize, Bitmap.Config bitmapConfig) {
		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inInputShareable = true;
		options.inPurgeable = true;
		// The decoder treats values below 1 as 1 and works in powers of two, e.g. 4 gives a
		// quarter width and height.
		options.inSampleSize = samplesize;
		options.inPreferredConfig = bitmapConfig;

		try {
			bitmap = BitmapFactory.decodeStream(stream, null, options);
		} catch (OutOfMemoryError e) {

			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			// On out of memory it retries with twice the sample size, a smaller image, reading the
			// stream again from its mark; a stream that cannot reset gives null.
			try {
				stream.reset();
			} catch (IOException reset) {
				return null;
			}
			bitmap = decodeStream(stream, samplesize * 2, bitmapConfig);
		}
		return bitmap;
	}

	/**
	 * 从ByteArray中读取Bitmap
	 * 
	 * @param imageData
	 * @param samplesize
	 * @param bitmapConfig
	 * @return
	 */
	public static Bitmap decodeByteArray(byte[] imageData, int samplesize, Bitmap.Config bitmapConfig) {
		Bitmap bitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inInputShareable = true;
		options.inPurgeable = true;
		options.inSampleSize = samplesize;
		options.inPreferredConfig = bitmapConfig;
		try {
			bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
		} catch (OutOfMemoryError e) {
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			// On out of memory it retries with twice the sample size, a smaller image, on the same
			// bytes.
			bitmap = BitmapUtils.decodeByteArray(imageData, samplesize * 2, bitmapConfig);
		}
		return bitmap;
	}

	/**
	 * 保存图片到固定地址.
	 *
	 * @param bitmap
	 * @param filePath
	 */
	public static boolean saveBitmap(Bitmap bitmap, String filePath) {
		FileOutputStream out = null;
		boolean result = false;

		File mFile = new File(filePath);

		File dir = mFile.getParentFile();

		// Any existing file is replaced; missing parent folders are created.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		if (mFile.exists()) {
			mFile.delete();
		}

		try {
			mFile.createNewFile();
			out = new FileOutputStream(mFile);
			// Written as JPEG at quality 100, so transparency is lost.
			result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The input bitmap is recycled even when saving fails, so callers must not use it
		// afterwards.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return result;
	}

	/**
	 * 图片缩放
	 *
	 * @param src
	 * @param ratio
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap src, float ratio) {
		if (src == null || src.isRecycled()) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	/**
	 * Stacks the referenced bitmaps vertically, each scaled to the given width.
	 *
	 * @param bitmapRels
	 * @param width
	 */
	public static Bitmap combineReferencedBitmaps(List<SoftReference<Bitmap>> bitmapRels, int width, Bitmap.Config bitmapConfig) {
		// Each live bitmap is scaled to the given width and stacked top to bottom, e.g. 100x50 at
		// width 200 adds 100 px of height.
		int targetHeight = 0;
		float ratio;
		List<Float> ratioList = new ArrayList<Float>();

		for (SoftReference<Bitmap> ref : bitmapRels) {

			Bitmap b = ref.get();

			if (b != null && !b.isRecycled()) {
				ratio = (float) width / b.getWidth();
				ratioList.add(ratio);
				// Float heights are truncated as they are added, so total height may fall short by
				// a few pixels.
				targetHeight += b.getHeight() * ratio;
			} else {
				// A 0 ratio keeps indexes aligned; those entries are skipped when drawing.
				ratioList.add(0f);
			}
		}

		// An empty or fully cleared list gives height 0, which Bitmap.createBitmap rejects.
		Bitmap targetBitmap = Bitmap.createBitmap(width, targetHeight, bitmapConfig);
		Canvas canvas = new Canvas(targetBitmap);
		int startY = 0;

		for (int i = 0; i < bitmapRels.size(); i++) {
			Bitmap bitmap = bitmapRels.get(i).get();

			if (bitmap == null || bitmap.isRecycled()) {
				continue;
			}

			Bitmap bitmapScaled = BitmapUtils.scaleBitmap(bitmap, ratioList.get(i));

			if (bitmapScaled != null) {
				canvas.drawBitmap(bitmapScaled, 0, startY, null);
				startY += bitmapScaled.getHeight();
				// 合并完后,资源回收
				bitmap.recycle();
				bitmapScaled.recycle();
			}
		}

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return targetBitmap;
	}

	/**
	 * Stacks the bitmaps vertically, each scaled to the given width.
	 *
	 * @param bitmaps
	 * @param width
	 */
	public static Bitmap combineBitmaps(List<Bitmap> bitmaps, int width) {

		// Null or empty input yields null; unlike the referenced version, source bitmaps are left
		// to the caller.
		if (bitmaps == null || bitmaps.size() < 1) {
			return null;
		}

		int targetHeight = 0;
		float ratio;
		List<Float> ratioList = new ArrayList<Float>();

		for (Bitmap b : bitmaps) {
			if (b != null && !b.isRecycled()) {
				ratio = (float) width / b.getWidth();
				ratioList.add(ratio);
				targetHeight += b.getHeight() * ratio;
			} else {
				ratioList.add(0f);
			}
		}

		// Output is always ARGB_4444.
		Bitmap targetBitmap = Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(targetBitmap);
		int startY = 0;

		for (int i = 0, j = bitmaps.size(); i < j; i++) {
			Bitmap bitmap = bitmaps.get(i);
			if (bitmap == null || bitmap.isRecycled()) {
				continue;
			}
			Bitmap bitmapScaled = BitmapUtils.scaleBitmap(bitmap, ratioList.get(i));
			if (bitmapScaled != null) {
				canvas.drawBitmap(bitmapScaled, 0, startY, null);
				startY += bitmapScaled.getHeight();
				// 合并完后,资源回收
				// At ratio 1 scaleBitmap may return the source itself, which stays the caller's.
				if (bitmapScaled != bitmap) {
					bitmapScaled.recycle();
				}
			}
		}

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return targetBitmap;

	}
}
