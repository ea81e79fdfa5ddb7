/*
 * Update-dialog listener: confirming downloads the manager's current update info, and cancelling
 * is passed to the callback chosen by that info's mode.
 */
package com.rensavio.laowa.update;

import com.rensavio.laowa.dialog.ConfirmDialog;

class ShowUpdateListener implements ConfirmDialog.ConfirmListener {

	final UpdateManager manager;

	ShowUpdateListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onConfirm() {
		manager.downloadApk(manager.updateInfo);
	}

	@Override
	public void onCancel() {
		manager.selectCallback(manager.updateInfo.getMode()).onCancel();
	}
}
