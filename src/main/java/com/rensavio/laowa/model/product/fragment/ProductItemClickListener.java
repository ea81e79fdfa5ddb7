/*
 * Opens ProductDetailActivity for the tapped grid item. It passes the Product as a serializable
 * extra and, when AppPreferences holds a user, that user's id.
 */
package com.rensavio.laowa.model.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.model.product.activity.ProductDetailActivity;
import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.IntentKeys;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final ProductFragment fragment;
	ProductItemClickListener(ProductFragment productFragment) {
		super();
		fragment = productFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the adapter, so it matches what the grid shows.
		Product product = (Product) parent.getAdapter().getItem(position);
		User user = AppPreferences.getInstance(fragment.activity).loadUser();
		Intent intent = new Intent(fragment.activity, ProductDetailActivity.class);
		intent.putExtra(IntentKeys.EXTRA_PRODUCT, product);
		// Without a stored user the extra is left out, and the detail screen falls back to 0.
		if (user != null) {
			intent.putExtra(IntentKeys.EXTRA_USER_ID, user.getId());
		}
		fragment.startActivity(intent);
	}

}
