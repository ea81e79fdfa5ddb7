/*
 * Logs a failed product list load and, unless the product list fragment is detached, replaces any
 * pending status message 2310 with one fresh copy.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductListErrorListener implements Response.ErrorListener {

	final ProductListFragment fragment;
	
	ProductListErrorListener(ProductListFragment productListFragment) {
		this.fragment = productListFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		if (fragment.isDetached())
			return;
		fragment.statusHandler.removeMessages(2310);
		fragment.statusHandler.sendEmptyMessage(2310);
	}

}
