/*
 * Horizontally scrolling tab strip: tabs go into one inner LinearLayout, and selecting a position
 * marks only that child selected and scrolls to centre it.
 */
package com.rensavio.laowa.util.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 可以横向滚动的标签栏，标签放不下时可以滚动
 */
public class ScrollingTabView extends HorizontalScrollView {
	private LinearLayout tabLayout;

	public ScrollingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Stretches the inner layout to the full width when tabs fit, so weight 1 shares the
		// leftover space equally.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	void addTab(View tab) {
		tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * 选中第 position 个标签，并把它滚动到中间
	 */
	void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
		View tab = tabLayout.getChildAt(position);
		// Centres the tab: a 100px tab at left 500 in a 300px view scrolls to 500 - (300 - 100) /
		// 2 = 400.
		smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
	}
}
