/*
 * Handles a version-check response: when forceNew is set or the server version is newer than the
 * app's, the manager shows the update dialog, otherwise a manual check shows an up-to-date toast.
 */
package com.rensavio.laowa.update;

import android.widget.Toast;

import com.rensavio.laowa.AppConfig;
import com.rensavio.laowa.R;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class VersionSuccessListener implements Response.Listener<Object> {

	final UpdateManager manager;

	final boolean forceNew;

	final boolean forceUpdate;

	VersionSuccessListener(UpdateManager manager, boolean forceNew, boolean forceUpdate) {
		this.manager = manager;
		this.forceNew = forceNew;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public void onResponse(Object response) {
		UpdateInfo updateInfo = (UpdateInfo) response;
		if (forceNew || isNewer(updateInfo.getData(), AppConfig.VERSION_NAME)) {
			manager.showUpdateDialog(updateInfo, forceUpdate);
		} else if (forceUpdate) {
			// 手动检查时才提示已是最新版本
			Toast.makeText(manager.context, manager.context.getString(R.string.update_no_need),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 逐段比较版本号，如 1.2.0 比 1.1.9 新；无法识别的版本号不算新
	 */
	static boolean isNewer(String serverVersion, String appVersion) {
		String[] server = serverVersion.split("\\.");
		String[] app = appVersion.split("\\.");
		try {
			// Loops over server segments only, and a missing app segment counts as 0: server 1.2.1
			// against app 1.2 compares 1 with 0 and is newer, while 1.2 against 1.2.1 ends equal
			// and returns false.
			for (int i = 0; i < server.length; i++) {
				int s = Integer.parseInt(server[i]);
				int a = i < app.length ? Integer.parseInt(app[i]) : 0;
				if (s != a) {
					// The first differing segment decides: 1.10 against 1.9 compares 10 with 9 and
					// is newer.
					return s > a;
				}
			}
		} catch (NumberFormatException e) {
			LaowaLog.logError("version " + serverVersion);
		}
		return false;
	}
}
