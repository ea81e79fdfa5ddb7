package com.rensavio.laowa.util;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

	final Dialog dialog;

	DialogCancelClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
