/*
 * Click handler that finishes the activity hosting the given fragment; the fragment must still be
 * attached.
 */
package com.rensavio.laowa.util.fragment;

import android.view.View;

/**
 * 标题栏返回按钮：关闭所在的画面
 */
class BackClickListener implements View.OnClickListener {

	final CommonFragment fragment;

	BackClickListener(CommonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
