/*
 * Hosts the product list screen. On first creation it adds a ProductFragment that fills the whole
 * content area, and it reports pause and resume to MobclickAgent.
 */
package com.rensavio.laowa.model.product.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rensavio.laowa.model.product.fragment.ProductFragment;
import com.rensavio.laowa.util.activities.BaseHomeActivity;
import com.umeng.analytics.MobclickAgent;

public class ProductActivity extends BaseHomeActivity {
	
	private ProductFragment productFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A restored state means the fragment manager re-adds the saved fragment itself, so adding
		// here again would stack a second copy.
		if (savedInstanceState == null) {
			addProductFragment();
		}
	}
	
	
	private void addProductFragment() {
		// The field is set only on first creation and stays null after a restore.
		productFragment = (ProductFragment) Fragment.instantiate(this, ProductFragment.class.getName());
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(android.R.id.content, productFragment);
		fragmentTransaction.commit();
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
