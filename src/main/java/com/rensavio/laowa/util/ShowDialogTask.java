package com.rensavio.laowa.util;

import android.content.Context;

final class ShowDialogTask implements Runnable {

	final Context context;
	final String title;
	final String content;
	final String confirmText;

	ShowDialogTask(Context p_handler, String p_buttonText, String p_buttonText2, String confirmText) {
		this.context = p_handler;
		this.title = p_buttonText;
		this.content = p_buttonText2;
		this.confirmText = confirmText;
	}

	public void run() {
		DialogUtils.showConfirmDialog(context, title, content, confirmText);
	}
}
