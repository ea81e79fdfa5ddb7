/*
 * Dialog button listener that cancels its dialog whatever button was pressed; showConfirmDialog
 * uses it for its only button.
 */
package com.rensavio.laowa.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener() {
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
