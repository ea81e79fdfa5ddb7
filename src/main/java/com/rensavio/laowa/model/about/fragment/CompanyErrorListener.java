/*
 * Volley error callback for the company page request. It logs the message and, while the fragment
 * is attached, posts code 2310 to the fragment's statusHandler.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class CompanyErrorListener implements Response.ErrorListener {

	final CompanyFragment fragment;
	
	CompanyErrorListener(CompanyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		if (!fragment.isDetached()) {
			// Clearing any pending 2310 first keeps at most one queued.
			fragment.statusHandler.removeMessages(2310);
			fragment.statusHandler.sendEmptyMessage(2310);
		}
	}
}
