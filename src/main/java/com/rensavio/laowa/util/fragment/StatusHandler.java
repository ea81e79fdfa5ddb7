/*
 * Handler for load results: 2307 shows content, 2310 shows the failed view, other codes are
 * ignored.
 */
package com.rensavio.laowa.util.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 请求监听器发来的加载结果：2307 数据到达，2310 加载失败
 */
class StatusHandler extends Handler {

	final CommonFragment fragment;

	/**
	 * No looper is given, so it binds to the looper of the thread that creates the fragment.
	 */
	StatusHandler(CommonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2307:
			fragment.showStatus(CommonFragment.STATUS_CONTENT);
			break;
		case 2310:
			fragment.showStatus(CommonFragment.STATUS_FAILED);
			break;
		default:
			break;
		}
	}
}
