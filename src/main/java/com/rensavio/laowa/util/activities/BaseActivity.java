/*
 * Base activity that removes the window title bar.
 */
package com.rensavio.laowa.util.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * 所有画面的基类：没有窗口标题栏，标题由各布局中的 fragment_header 显示
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, so subclasses call super.onCreate before setting their
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
