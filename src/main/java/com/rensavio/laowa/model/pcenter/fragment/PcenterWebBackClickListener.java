/*
 * Back button for PcenterWebFragment: it steps back through the WebView's history while a previous
 * page exists and finishes the hosting activity once none remains.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class PcenterWebBackClickListener implements View.OnClickListener {
	final PcenterWebFragment fragment;

	PcenterWebBackClickListener(PcenterWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.webView.canGoBack()) {
			fragment.webView.goBack();

		} else {
			fragment.activity.finish();
		}

	}
}
