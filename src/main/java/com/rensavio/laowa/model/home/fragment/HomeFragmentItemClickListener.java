/*
 * Opens the product detail screen for a tapped grid item, passing the product and, when a user is
 * saved in preferences, that user's id as intent extras.
 */
package com.rensavio.laowa.model.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;

class HomeFragmentItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;
	
	HomeFragmentItemClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
							long id) {
		User user = AppPreferences.getInstance(fragment.activity).loadUser();
		Product product = (Product) adapterView.getAdapter().getItem(position);
		Intent intent = new Intent(fragment.activity, ProductDetailActivity.class);
		intent.putExtra(IntentKeys.EXTRA_PRODUCT, product);
		// With no saved user the extra is simply absent, so the detail screen gets only the
		// product.
		if (user != null) {
			intent.putExtra(IntentKeys.EXTRA_USER_ID, user.getId());
		}
		fragment.startActivity(intent);
	}
}
