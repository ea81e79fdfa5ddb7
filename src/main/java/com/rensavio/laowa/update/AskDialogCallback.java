/*
 * Confirm-dialog listener that installs the downloaded package through the UpdateManager taken
 * from a silent-update callback; cancelling does nothing.
 */
package com.rensavio.laowa.update;

import com.rensavio.laowa.dialog.ConfirmDialog;

/**
 * 静默更新下载完成后的询问窗：确定则安装
 */
class AskDialogCallback implements ConfirmDialog.ConfirmListener {

	final UpdateManager manager;

	AskDialogCallback(UpdateManager.SilentUpdateCallback callback) {
		this.manager = callback.getManager();
	}

	@Override
	public void onConfirm() {
		manager.installApk();
	}

	@Override
	public void onCancel() {
	}
}
