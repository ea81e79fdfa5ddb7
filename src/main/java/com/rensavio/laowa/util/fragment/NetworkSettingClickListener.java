/*
 * Opens the system wireless settings screen from the failed-load view, started through the
 * fragment so its host activity launches it.
 */
package com.rensavio.laowa.util.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 没有网络时点击“设置网络”：打开系统的网络设置
 */
class NetworkSettingClickListener implements View.OnClickListener {

	final CommonFragment fragment;

	NetworkSettingClickListener(CommonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
