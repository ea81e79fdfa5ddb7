/*
 * Hosts a PcenterWebFragment over the activity's content view; the fragment does all of the
 * screen's work, this activity only places it.
 */
package com.rensavio.laowa.model.pcenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.pcenter.fragment.PcenterWebFragment;
import com.rensavio.laowa.util.activities.BaseActivity;

public class PcenterWebActivity extends BaseActivity {

	private PcenterWebFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this check a recreated activity would add a second fragment on top of the one
		// the fragment manager restores; the field stays null in that case.
		if (savedInstanceState == null) {
			addFragment();
		}
	}

	private void addFragment() {
		fragment = (PcenterWebFragment) Fragment.instantiate(this, PcenterWebFragment.class.getName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(android.R.id.content, fragment);
		transaction.commit();
	}
}
