/*
 * Volley success callback for the contact detail request. While the fragment is attached it posts
 * code 2307, keeps the returned HTML in the fragment's html field, and loads it into webView as
 * UTF-8 text/html with no base URL.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class ContactResponseListener implements Response.Listener<Object> {

	final ContactUsFragment fragment;
	
	ContactResponseListener(ContactUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(Object response) {
		LaowaLog.logError(response.toString());
		if (!fragment.isDetached()) {
			fragment.statusHandler.removeMessages(2307);
			fragment.statusHandler.sendEmptyMessage(2307);
			ResultInfo info = (ResultInfo)response;
			// The WebView is replaced with server HTML, overwriting the local contact text that
			// bindViews loaded.
			fragment.html = info.getData();
			fragment.webView.loadDataWithBaseURL(null, info.getData(), "text/html", "UTF-8", null);
		}
	}

}
