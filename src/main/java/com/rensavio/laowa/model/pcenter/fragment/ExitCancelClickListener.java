/*
 * Cancel listener for PcenterFragment's exit dialog; a click only dismisses exitDialog, leaving
 * the stored user as it is.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
	final PcenterFragment fragment;

	ExitCancelClickListener(PcenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.exitDialog.dismiss();
	}
}
