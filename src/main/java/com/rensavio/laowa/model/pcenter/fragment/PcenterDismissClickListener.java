package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class PcenterDismissClickListener implements View.OnClickListener {
	final PcenterFragment fragment;

	PcenterDismissClickListener(PcenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.exitDialog.dismiss();
	}
}
