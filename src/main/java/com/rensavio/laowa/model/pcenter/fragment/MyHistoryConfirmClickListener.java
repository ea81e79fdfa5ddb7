/*
 * Confirm listener for MyHistoryFragment's dialog: it dismisses the dialog and sets mode to 1
 * before startLoading runs, so loading sees the new mode.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class MyHistoryConfirmClickListener implements View.OnClickListener {
	final MyHistoryFragment fragment;

	MyHistoryConfirmClickListener(MyHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
		fragment.mode = 1;
		fragment.startLoading(fragment);
	}
}
