/*
 * Routes download results to the callback matching the update's mode: finishing calls its
 * onConfirm and failure its onFailure, looked up again on each call.
 */
package com.rensavio.laowa.update;

/**
 * 下载完成后按更新方式安装（或询问），失败时交给更新方式处理。
 */
class DownloadProgressListener implements DownloadMgr.DownloadListener {

	final UpdateManager manager;

	final UpdateInfo updateInfo;

	DownloadProgressListener(UpdateManager manager, UpdateInfo updateInfo) {
		this.manager = manager;
		this.updateInfo = updateInfo;
	}

	@Override
	public void onFinished() {
		manager.selectCallback(updateInfo.getMode()).onConfirm();
	}

	@Override
	public void onFailed() {
		manager.selectCallback(updateInfo.getMode()).onFailure();
	}
}
