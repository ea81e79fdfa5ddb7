/*
 * Shows a HomeFragment as the full screen on top of BaseHomeActivity, adding it only when no saved
 * state exists, and reports resume and pause to Umeng analytics.
 */
package com.rensavio.laowa.model.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.home.fragment.HomeFragment;
import com.rensavio.laowa.util.activities.BaseHomeActivity;
import com.umeng.analytics.MobclickAgent;

public class HomeActivity extends BaseHomeActivity {

	private HomeFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			initFragment();
		}
	}

	private void initFragment() {
		fragment = HomeFragment.class.cast(HomeFragment.instantiate(this, HomeFragment.class.getName()));
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.add(android.R.id.content, fragment);
		fm.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Umeng counts a session between matching onResume and onPause calls, so each call here needs
	 * its partner in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
