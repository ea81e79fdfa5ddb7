// Stand-in for PhotoView's PhotoViewAttacher (com.uk.co.senab.photoview): only its tap listener type, which the app uses.
package com.uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

	/** Told of a tap on the photo, with the tap's place as a fraction (0..1) of the view's width and height. */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}
}
