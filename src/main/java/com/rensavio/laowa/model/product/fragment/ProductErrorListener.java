/*
 * Volley error callback for the product list request. It logs the message, then, unless the
 * fragment is detached, replaces any pending 2310 message on statusHandler with a fresh one.
 */
package com.rensavio.laowa.model.product.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductErrorListener implements Response.ErrorListener {

	final ProductFragment fragment;

	ProductErrorListener(ProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		if (!fragment.isDetached()) {
			fragment.statusHandler.removeMessages(2310);
			fragment.statusHandler.sendEmptyMessage(2310);

		}
	}
}
