/*
 * Intercepts link loads in the contact WebView. A tel: link dials the number after the colon, and
 * a URL starting with onMapClick opens MapActivity. Any other URL is left for the WebView to load.
 */
package com.rensavio.laowa.model.about.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rensavio.laowa.map.MapActivity;
import com.rensavio.laowa.util.AppUtils;
import com.rensavio.laowa.util.LaowaLog;

class ContactWebViewClient extends WebViewClient {

	final ContactUsFragment fragment;
	
	ContactWebViewClient(ContactUsFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LaowaLog.logError("about", "shouldjkfjskjdf -=-=-=-" + url);
		if (url.startsWith("tel:")) {
			// split(":")[1] takes the text between the first and second colons; for example,
			// tel:12345 gives 12345.
			AppUtils.dialPhone(fragment.getActivity(), url.split(":")[1]);
		} else if (url.startsWith("onMapClick")) {
			Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
			fragment.startActivity(intent);
		} else {
			return false;
		}
		// Returning true stops the WebView from loading a URL the app has already handled.
		return true;
	}
	
}
