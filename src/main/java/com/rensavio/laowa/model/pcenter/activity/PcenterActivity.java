/*
 * Hosts a PcenterFragment over the content view of a BaseHomeActivity rather than a BaseActivity;
 * the fragment does all of the screen's work.
 */
package com.rensavio.laowa.model.pcenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.pcenter.fragment.PcenterFragment;
import com.rensavio.laowa.util.activities.BaseHomeActivity;

public class PcenterActivity extends BaseHomeActivity {

	private PcenterFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adding only without saved state keeps a single fragment: after recreation the fragment
		// manager has already put the old one back over android.R.id.content.
		if (savedInstanceState == null) {
			addFragment();
		}
	}

	private void addFragment() {
		fragment = (PcenterFragment) Fragment.instantiate(this, PcenterFragment.class.getName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(android.R.id.content, fragment);
		transaction.commit();
	}
}
