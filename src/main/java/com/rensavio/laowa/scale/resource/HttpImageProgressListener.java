/*
 * Relays image-loader progress to a Handler: each update becomes a message with what 1, arg1 the
 * current count and arg2 the total, delivered on that handler's thread.
 */
package com.rensavio.laowa.scale.resource;

import android.os.Handler;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Passes the download progress to the page's handler as message 1.
 */
class HttpImageProgressListener implements ImageLoadingProgressListener {

	final Handler handler;

	HttpImageProgressListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		handler.obtainMessage(1, current, total).sendToTarget();
	}
}
