/*
 * Bridges TabAdapter and ScrollingTabView: a Tab wraps a view, addTab makes a click on it open a
 * page and appends it to the strip, and selectTab forwards to the strip.
 */
package com.rensavio.laowa.util.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 管理标签栏中的标签
 */
public class TabHelper {
	private ScrollingTabView tabView;

	public TabHelper(Context context, ScrollingTabView tabView) {
		this.tabView = tabView;
	}

	public Tab newTab() {
		return new Tab();
	}

	/**
	 * 把标签加到标签栏，点击时翻到第 position 页
	 */
	void addTab(Tab tab, ViewPager viewPager, int position) {
		tab.view.setOnClickListener(new TabClickListener(viewPager, position));
		tabView.addTab(tab.view);
	}

	void selectTab(int position) {
		tabView.selectTab(position);
	}

	public static class Tab {
		View view;

		public Tab setCustomView(View view) {
			this.view = view;
			return this;
		}

		public Tab setBackgroundResource(int resId) {
			// setCustomView must come first; view is null until then.
			view.setBackgroundResource(resId);
			return this;
		}
	}
}
