// Stand-in for PhotoView (com.uk.co.senab.photoview.PhotoView): an ImageView that pinch-zooms (1x to 3x) when zoomable and reports taps.
package com.uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	private static final float MAX_SCALE = 3f;

	private PhotoViewAttacher.OnPhotoTapListener tapListener;
	private boolean zoomable = true;
	private float scale = 1f;
	private final GestureDetector tapDetector;
	private final ScaleGestureDetector scaleDetector;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_INSIDE);
		tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (tapListener != null && getWidth() > 0 && getHeight() > 0) {
					// These fractions are of the whole view, so a tap on the blank border around
					// the image counts too. PhotoView measures against the displayed image and
					// reports only taps on it.
					tapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (zoomable) {
					setZoom(scale * detector.getScaleFactor());
				}
				return true;
			}
		});
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		tapListener = listener;
	}

	/** When allowed, an image smaller than the view is scaled up to fit it; otherwise it keeps its own size. */
	public void setAllowScaleToImageSize(boolean allow) {
		setScaleType(allow ? ScaleType.FIT_CENTER : ScaleType.CENTER_INSIDE);
	}

	/** Turning zoom off returns the image to its base scale. */
	public void setZoomable(boolean zoomable) {
		this.zoomable = zoomable;
		if (!zoomable) {
			setZoom(1f);
		}
	}

	private void setZoom(float value) {
		scale = Math.max(1f, Math.min(MAX_SCALE, value));
		setScaleX(scale);
		setScaleY(scale);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		return true;
	}
}
