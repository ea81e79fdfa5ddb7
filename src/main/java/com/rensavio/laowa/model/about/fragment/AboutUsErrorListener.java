/*
 * Volley error callback for the about screen's article-list request. It logs the failure and,
 * while the fragment is still attached, posts message code 2310 to the fragment's statusHandler.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class AboutUsErrorListener implements Response.ErrorListener {

	final AboutUsFragment fragment;
	
	AboutUsErrorListener(AboutUsFragment fragment) {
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
