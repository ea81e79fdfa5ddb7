/*
 * Restarts loading with the fragment's recorded loader, repeating its onPrepare and loadData; the
 * loader comes from an earlier startLoading.
 */
package com.rensavio.laowa.util.fragment;

import android.view.View;

/**
 * 加载失败时点击“刷新”：重新加载
 */
class RetryClickListener implements View.OnClickListener {

	final CommonFragment fragment;

	RetryClickListener(CommonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startLoading(fragment.loader);
	}
}
