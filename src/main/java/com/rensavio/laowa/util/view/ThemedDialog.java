/*
 * Plain Dialog that applies the customPopUpDialogTheme style; it stores its context and adds no
 * behavior in onCreate.
 */
package com.rensavio.laowa.util.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.rensavio.laowa.R;

public class ThemedDialog extends Dialog {

	private Context context;

	public ThemedDialog(Context context) {
		super(context, R.style.customPopUpDialogTheme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
