package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class MyHistoryCancelClickListener2 implements View.OnClickListener {
	final MyHistoryFragment fragment;

	MyHistoryCancelClickListener2(MyHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
	}
}
