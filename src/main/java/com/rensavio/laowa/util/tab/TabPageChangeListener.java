/*
 * Keeps the tab strip in step with swipes: each newly selected page selects and centres the tab at
 * the same index; scroll callbacks are ignored.
 */
package com.rensavio.laowa.util.tab;

import android.support.v4.view.ViewPager;

/**
 * 翻页时选中对应的标签
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final TabHelper tabHelper;

	TabPageChangeListener(TabHelper tabHelper) {
		this.tabHelper = tabHelper;
	}

	@Override
	public void onPageSelected(int position) {
		tabHelper.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
