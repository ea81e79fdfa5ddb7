package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class PcenterWebBackClickListener implements View.OnClickListener {
	final PcenterWebFragement fragment;

	PcenterWebBackClickListener(PcenterWebFragement fragment) {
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
