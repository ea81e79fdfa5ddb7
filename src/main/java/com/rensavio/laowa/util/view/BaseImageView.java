package com.rensavio.laowa.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Draws the drawable through an alpha mask from getBitmap(). The masked result is held only by a
 * weak reference, so it is rebuilt whenever it has been collected or recycled.
 */
public abstract class BaseImageView extends ImageView {

	/**
	 * DST_IN keeps the already drawn pixels only where the mask has alpha, so the drawable shows
	 * through the mask's opaque area.
	 */
	private static final Xfermode DST_IN_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	private static final String TAG = BaseImageView.class.getSimpleName();

	private Bitmap mask;
	
	private Paint paint;

	private WeakReference<Bitmap> cachedBitmap;

	protected Context context;

	public BaseImageView(Context context) {
		super(context);
		init(context);
	}

	public BaseImageView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public BaseImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){
		this.context = context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public void invalidate() {
		// Dropping the cache and recycling the mask makes the next onDraw rebuild both at the
		// current view size. The mask field stays non-null, and onDraw replaces it because it is
		// recycled.
		cachedBitmap = null;
		if (mask != null){
			mask.recycle();
		}
		super.invalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (isInEditMode()) {
			super.onDraw(canvas);
		} else {
			// Save the current canvas
			int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

			try {
				// Make sure our masked bitmap is still available and not recycled, if we had to re-create it
				Bitmap mBitmap = (cachedBitmap != null) ? cachedBitmap.get() : null;
				// The cached bitmap may have been cleared by the garbage collector or by
				// invalidate().
				if ((mBitmap == null) || mBitmap.isRecycled()){

					final Drawable drawable = getDrawable();
					if (drawable != null) {
						// Create a new Bitmap of the final size we expect
						mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

						// Create a Canvas with this new bitmap we can draw on
						final Canvas bmpCanvas = new Canvas(mBitmap);

						// Draw the drawable scaled to the size of the view
						drawable.setBounds(0, 0, getWidth(), getHeight());
						drawable.draw(bmpCanvas);

						// Get the mask (our subclasses handle creating it) and keep it until it gets recycled
						if ((mask == null) || mask.isRecycled()){
							mask = getBitmap();
						}

						// The paint is shared with the final draw below, which clears the
						// xfermode, so it is reset before DST_IN is set again.
						paint.reset();
						paint.setFilterBitmap(false);
						paint.setXfermode(DST_IN_XFERMODE);

						// Draw our mask onto our properly sized bitmap
						bmpCanvas.drawBitmap(mask, 0, 0, paint);

						// Cache our masked bitmap so we don't have to re-do this process
						cachedBitmap = new WeakReference<Bitmap>(mBitmap);
					}
				}

				if (mBitmap != null){
					// Draw the masked bitmap onto the original canvas
					paint.setXfermode(null);
					canvas.drawBitmap(mBitmap, 0, 0, paint);
				}
			} catch (Exception e){
				// Free memory and log the failure instead of crashing
				System.gc();
				// Any exception while masking is logged with the view id instead of propagating.
				// The canvas is still restored in finally.
				Log.e(TAG, String.format("Failed to draw, Id :: %s. Error occurred :: %s", getId(), e.toString()));
			} finally {
				// Restore the state
				canvas.restoreToCount(sc);
			}
		}
	}
	
	/**
	 * Must return a mask sized to the view. It is drawn at 0,0 without scaling, and only its alpha
	 * decides which pixels remain.
	 */
	public abstract Bitmap getBitmap();
}
