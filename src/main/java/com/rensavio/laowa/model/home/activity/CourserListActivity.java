/*
 * Shows a CourseListFragment filling the window, added once on a fresh start, and reports each
 * resume and pause to Umeng analytics so sessions on this screen are counted.
 */
package com.rensavio.laowa.model.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.home.fragment.CourseListFragment;
import com.rensavio.laowa.util.activities.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class CourserListActivity extends BaseActivity {

	private CourseListFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			initFragment();
		}
	}

	private void initFragment() {
		// Fragment.instantiate builds the fragment through its no-argument constructor; the cast
		// narrows the returned Fragment and throws if the types differ.
		fragment = CourseListFragment.class.cast(CourseListFragment.instantiate(this, CourseListFragment.class
				.getName()));
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.add(android.R.id.content, fragment);
		fm.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
