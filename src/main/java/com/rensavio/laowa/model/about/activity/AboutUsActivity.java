/*
 * Hosts the about screen: on a fresh start it adds an AboutUsFragment that fills the whole content
 * area. After recreation it leaves restoring that fragment to the fragment manager.
 */
package com.rensavio.laowa.model.about.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.about.fragment.AboutUsFragment;
import com.rensavio.laowa.util.activities.BaseHomeActivity;

public class AboutUsActivity extends BaseHomeActivity {

	private AboutUsFragment fragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AboutUsFragment 追加
		if (savedInstanceState == null) {
			addFragment();
		}
		
	}

	private void addFragment() {
		fragment = (AboutUsFragment) Fragment.instantiate(this, AboutUsFragment.class.getName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(android.R.id.content, fragment);
		transaction.commit();
	}

	@Override
	protected void onPause() {
        super.onPause();
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

}
