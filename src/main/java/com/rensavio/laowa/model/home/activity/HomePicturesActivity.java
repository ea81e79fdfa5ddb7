/*
 * Fills the window with a HomePicturesFragment, created only on a fresh start, and reports each
 * resume and pause of the screen to Umeng analytics.
 */
package com.rensavio.laowa.model.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.home.fragment.HomePicturesFragment;
import com.rensavio.laowa.util.activities.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class HomePicturesActivity extends BaseActivity {

	private HomePicturesFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity already gets its fragment back from the fragment manager, so only a
		// fresh start creates and adds one.
		if (savedInstanceState == null) {
			initFragment();
		}
	}

	private void initFragment() {
		fragment = HomePicturesFragment.class.cast(HomePicturesFragment.instantiate(this, HomePicturesFragment.class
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
