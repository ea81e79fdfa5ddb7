/*
 * Logs and stores a successful product list response, posts status message 2307, then posts
 * refreshWhat so the handler shows the grid or the empty view; only a detached fragment is
 * skipped.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.ArrayList;

class ProductListLoadListener implements Response.Listener<Object> {

	final ProductListFragment fragment;

	ProductListLoadListener(ProductListFragment productListFragment) {
		this.fragment = productListFragment;
	}

	@Override
	public void onResponse(Object response) {
		// Logs the whole response before any state changes.
		LaowaLog.logDebug(response.toString());
		if (fragment.isDetached())
			return;
		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);
		// Set before refreshWhat is sent because the handler reads products.
		fragment.products = (ArrayList) response;
		fragment.handler.removeMessages(ProductListFragment.refreshWhat);
		fragment.handler.sendEmptyMessage(ProductListFragment.refreshWhat);

	}

}
