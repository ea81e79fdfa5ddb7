package com.rensavio.laowa.util;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final Dialog dialog;

	DismissClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
