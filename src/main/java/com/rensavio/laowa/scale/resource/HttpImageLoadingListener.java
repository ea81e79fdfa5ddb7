/*
 * Image loader callback tied to one page's loading layout: the layout becomes visible when loading
 * starts, and completion, failure and cancellation each hide it again.
 */
package com.rensavio.laowa.scale.resource;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the page's loading layout while its image loads and hides it when loading ends.
 */
class HttpImageLoadingListener extends SimpleImageLoadingListener {

	/**
	 * The only view this listener changes; the image view passed to each callback is not touched.
	 */
	final LinearLayout loadingLayout;

	HttpImageLoadingListener(LinearLayout loadingLayout) {
		this.loadingLayout = loadingLayout;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		loadingLayout.setVisibility(View.GONE);
	}
}
