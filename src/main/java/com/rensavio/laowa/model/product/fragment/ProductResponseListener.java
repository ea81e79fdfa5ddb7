/*
 * Volley success callback for the product list. Unless the fragment is detached, it posts 2307 to
 * statusHandler, stores the response as products, and posts dataLoadedWhat to listHandler so that
 * ProductHandler renders it.
 */
package com.rensavio.laowa.model.product.fragment;

import com.rensavio.laowa.model.product.bean.Product;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.ArrayList;

class ProductResponseListener implements Response.Listener<Object> {

	final ProductFragment fragment;

	ProductResponseListener(ProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		LaowaLog.logDebug(response.toString());
		if (!fragment.isDetached()) {
			fragment.statusHandler.removeMessages(2307);
			fragment.statusHandler.sendEmptyMessage(2307);

			fragment.products = (ArrayList<Product>) response;
			// Removing before sending leaves exactly one render pending, even after repeated
			// responses.
			fragment.listHandler.removeMessages(ProductFragment.dataLoadedWhat);
			fragment.listHandler.sendEmptyMessage(ProductFragment.dataLoadedWhat);
		}
	}
}
