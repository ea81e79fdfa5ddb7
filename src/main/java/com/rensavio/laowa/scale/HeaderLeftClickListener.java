/*
 * Holds the image viewer activity and finishes it on click, returning to the screen below it.
 */
package com.rensavio.laowa.scale;

import android.view.View;

/**
 * 返回按钮：关闭图片浏览
 */
class HeaderLeftClickListener implements View.OnClickListener {

	final ImageScaleActivity activity;

	HeaderLeftClickListener(ImageScaleActivity imageScaleActivity) {
		this.activity = imageScaleActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
