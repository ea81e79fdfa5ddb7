/*
 * Reads the activity's pager field directly and moves it to the selected position;
 * PhotoPageChangeListener does the reverse, so the two stay in step.
 */
package com.rensavio.laowa.scale;

import android.view.View;
import android.widget.AdapterView;

/**
 * 底部Gallery选中后，ViewPager翻到同一页
 */
class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final ImageScaleActivity activity;

	GalleryItemSelectedListener(ImageScaleActivity imageScaleActivity) {
		this.activity = imageScaleActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.pager.setCurrentItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
