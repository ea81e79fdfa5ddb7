/*
 * Runnable for forced updates that blocks its thread for three seconds, then downloads again using
 * the manager's current update info.
 */
package com.rensavio.laowa.update;

import android.os.SystemClock;

/**
 * 强制更新下载失败后，稍等片刻重新下载
 */
class RetryTask implements Runnable {

	final UpdateManager manager;

	RetryTask(UpdateManager.ForceUpdateCallback callback) {
		this.manager = callback.getManager();
	}

	@Override
	public void run() {
		SystemClock.sleep(3000);
		manager.downloadApk(manager.updateInfo);
	}
}
