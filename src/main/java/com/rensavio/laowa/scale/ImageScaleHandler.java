package com.rensavio.laowa.scale;

import android.os.Handler;
import android.os.Message;

/**
 * Shows a page's download progress (message 1: arg1 of arg2 bytes); message 3 comes after the
 * page's view is torn down.
 */
class ImageScaleHandler extends Handler {

	final ImageScaleFragment fragment;

	ImageScaleHandler(ImageScaleFragment imageScaleFragment) {
		this.fragment = imageScaleFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The max is set before the progress because ProgressBar clamps progress to the current
		// max.
		case 1:
			fragment.progressBar.setMax(msg.arg2);
			fragment.progressBar.setProgress(msg.arg1);
			break;
		// 页面已销毁，丢弃未显示的进度
		case 3:
			// Drops queued progress so it never reaches the progress bar of a destroyed page.
			removeMessages(1);
			break;
		default:
			break;
		}
	}
}
