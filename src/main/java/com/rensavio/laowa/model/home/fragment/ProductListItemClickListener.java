/*
 * Opens the product detail screen for a tapped product list item, adding the saved user's id as an
 * extra only when preferences hold a user.
 */
package com.rensavio.laowa.model.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;

class ProductListItemClickListener implements AdapterView.OnItemClickListener {

	final ProductListFragment fragment;

	ProductListItemClickListener(ProductListFragment productListFragment) {
		this.fragment = productListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The cast assumes the adapter's items are Product objects.
		Product product = (Product) adapterView.getAdapter().getItem(position);
		User user = AppPreferences.getInstance(fragment.activity).loadUser();
		Intent intent = new Intent(fragment.activity, ProductDetailActivity.class);
		intent.putExtra(IntentKeys.EXTRA_PRODUCT, product);
		// Without a saved user the intent carries just the product.
		if (user != null) {
			intent.putExtra(IntentKeys.EXTRA_USER_ID, user.getId());
		}
		// Launched via the fragment's own startActivity.
		fragment.startActivity(intent);
	}
}
