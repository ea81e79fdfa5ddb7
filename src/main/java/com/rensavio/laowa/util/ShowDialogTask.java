/*
 * Runnable that keeps a confirm dialog's arguments so postConfirmDialog can pass it to a Handler;
 * run calls showConfirmDialog on whatever thread that Handler uses.
 */
package com.rensavio.laowa.util;

import android.content.Context;

final class ShowDialogTask implements Runnable {

	final Context context;
	final String title;
	final String content;
	final String confirmText;

	ShowDialogTask(Context context, String title, String content, String confirmText) {
		this.context = context;
		this.title = title;
		this.content = content;
		this.confirmText = confirmText;
	}

	public void run() {
		DialogUtils.showConfirmDialog(context, title, content, confirmText);
	}
}
