/*
 * Wraps a confirm listener so the dialog is dismissed before the listener runs with the clicked
 * view; a null listener leaves the click as a plain dismiss.
 */
package com.rensavio.laowa.util;

import android.app.Dialog;
import android.view.View;

final class DismissThenClickListener implements View.OnClickListener {

	final Dialog dialog;
	final android.view.View.OnClickListener listener;

	DismissThenClickListener(Dialog dialog, android.view.View.OnClickListener onclicklistener) {
		super();
		this.dialog = dialog;
		listener = onclicklistener;
	}

	public void onClick(View view) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(view);
	}
}
