/*
 * Pager adapter keeping fragment classes and their argument bundles in two parallel lists indexed
 * by page. The constructor sets the title from TITLES by type, attaches itself to the pager and
 * links page changes to tab selection. addTab registers the tab's click target at the next index,
 * appends both entries, refreshes the pager and reselects the current page's tab.
 */
package com.rensavio.laowa.util.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.rensavio.laowa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页的 ViewPager 适配器：每个标签一个 Fragment，创建时带上该标签的 Bundle；
 * 点击标签翻页，翻页时选中标签。
 */
public class TabAdapter extends FragmentPagerAdapter {
	/**
	 * 标题栏文字：0-关于我们，1-乐园
	 */
	private static final int[] TITLES = { R.string.tab_about, R.string.tab_eden };

	private Context context;
	private ViewPager viewPager;
	private TabHelper tabHelper;
	private List<Class<? extends Fragment>> fragments = new ArrayList<Class<? extends Fragment>>();
	private List<Bundle> arguments = new ArrayList<Bundle>();

	public TabAdapter(FragmentActivity activity, ViewPager viewPager, TabHelper tabHelper, TextView titleView, int type) {
		super(activity.getSupportFragmentManager());
		this.context = activity;
		this.viewPager = viewPager;
		this.tabHelper = tabHelper;
		// type must be 0 or 1, an index into TITLES.
		titleView.setText(TITLES[type]);
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(tabHelper));
	}

	public void addTab(TabHelper.Tab tab, Class<? extends Fragment> fragment, Bundle args) {
		// The size before appending is the new tab's index, 0 for the first.
		tabHelper.addTab(tab, viewPager, fragments.size());
		fragments.add(fragment);
		arguments.add(args);
		notifyDataSetChanged();
		tabHelper.selectTab(viewPager.getCurrentItem());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for the page; it is
		// built from the class name and that page's bundle.
		return Fragment.instantiate(context, fragments.get(position).getName(), arguments.get(position));
	}
}
