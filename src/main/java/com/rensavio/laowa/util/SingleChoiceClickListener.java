/*
 * Forwards a list tap to the wrapped listener, if any, with the item index, then dismisses the
 * dialog, so the callback runs while the dialog is still showing.
 */
package com.rensavio.laowa.util;

import android.content.DialogInterface;

final class SingleChoiceClickListener implements DialogInterface.OnClickListener {

	final DialogInterface.OnClickListener listener;

	SingleChoiceClickListener(DialogInterface.OnClickListener onclicklistener) {
		super();
		listener = onclicklistener;
	}

	public void onClick(DialogInterface dialog, int id) {
		if (listener != null)
			listener.onClick(dialog, id);
		dialog.dismiss();
	}
}
