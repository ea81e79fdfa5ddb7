/*
 * View subclass with only the two-argument constructor, the one layout inflation calls.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的进度条，UpdateDialog 的 update_dialog_progress。
 */
public class NumberProgressBar extends View {

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
