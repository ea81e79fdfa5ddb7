/*
 * Click handler bound to one page index that moves the ViewPager there, which fires the
 * page-change listener that selects the tab.
 */
package com.rensavio.laowa.util.tab;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 点击标签：翻到它的页面
 */
class TabClickListener implements View.OnClickListener {

	final ViewPager viewPager;
	final int position;

	TabClickListener(ViewPager viewPager, int position) {
		this.viewPager = viewPager;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem(position);
	}
}
