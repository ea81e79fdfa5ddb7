/*
 * Shows a ProductListFragment filling the window, adding it only when the activity starts with no
 * saved state; its onResume and onPause only call through to the base class.
 */
package com.rensavio.laowa.model.home.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.home.fragment.ProductListFragment;
import com.rensavio.laowa.util.activities.BaseActivity;

public class ProductListActivity extends BaseActivity {

	private ProductListFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			initFragment();
		}
	}

	private void initFragment() {
		fragment = ProductListFragment.class.cast(ProductListFragment.instantiate(this, ProductListFragment.class
				.getName()));
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		fm.add(android.R.id.content, fragment);
		// commit is asynchronous, so the fragment attaches after onCreate returns rather than at
		// this line.
		fm.commit();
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
