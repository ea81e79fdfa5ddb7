/*
 * Sends each ViewPager page event on in two steps: first to the pager's adapter when the adapter
 * itself implements OnPageChangeListener, then to the listener stored in the DragViewPager's
 * pageChangeListener field. DragViewPager creates this wrapper in setOnPageChangeListener right
 * after storing that listener, so the field is set before any event comes through here.
 */
package com.rensavio.laowa.scale;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * ViewPager变更Listener
 *
 */
class DragPageChangeListener implements ViewPager.OnPageChangeListener {

	final DragViewPager pager;

	DragPageChangeListener(DragViewPager viewPager) {
		pager = viewPager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		PagerAdapter adapter = pager.getAdapter();
		if (adapter != null && adapter instanceof ViewPager.OnPageChangeListener) {
			((ViewPager.OnPageChangeListener) adapter).onPageScrollStateChanged(state);
		}
		// The adapter is always told first, so work such as PhotoPagerAdapter's zoom reset runs
		// before the pager's own listener sees the same event.
		pager.pageChangeListener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		PagerAdapter adapter = pager.getAdapter();
		if (adapter != null && adapter instanceof ViewPager.OnPageChangeListener) {
			((ViewPager.OnPageChangeListener) adapter).onPageScrolled(arg0, arg1, arg2);
		}
		pager.pageChangeListener.onPageScrolled(arg0, arg1, arg2);
	}

	@Override
	public void onPageSelected(int arg0) {
		PagerAdapter adapter = pager.getAdapter();
		if (adapter != null && adapter instanceof ViewPager.OnPageChangeListener) {
			((ViewPager.OnPageChangeListener) adapter).onPageSelected(arg0);
		}
		pager.pageChangeListener.onPageSelected(arg0);
	}

}
