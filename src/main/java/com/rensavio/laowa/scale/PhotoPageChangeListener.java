/*
 * Only onPageSelected acts, setting the activity's gallery selection to the new page; the scroll
 * callbacks are empty. With GalleryItemSelectedListener, each side moves the other to the same
 * index.
 */
package com.rensavio.laowa.scale;

import android.support.v4.view.ViewPager;

/**
 * ViewPager翻页后，底部Gallery选中同一项
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	final ImageScaleActivity activity;

	PhotoPageChangeListener(ImageScaleActivity imageScaleActivity) {
		this.activity = imageScaleActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.gallery.setSelection(position);
	}
}
