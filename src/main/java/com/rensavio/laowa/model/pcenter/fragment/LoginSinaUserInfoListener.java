/*
 * Receives the Sina profile fetched after SinaLoginListener's authorization and turns it into a
 * third-party login on LoginFragment. The openid comes from the authorization Bundle, the user id
 * from the profile map's screen_name, and loginType 1 makes LoginSuccessListener save userId as
 * the name instead of the typed name and password.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.rensavio.laowa.util.LaowaLog;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class LoginSinaUserInfoListener implements SocializeListeners.UMDataListener {
	final SinaLoginListener authListener;
	final Bundle bundle;

	LoginSinaUserInfoListener(SinaLoginListener authListener, Bundle bundle) {
		this.authListener = authListener;
		this.bundle = bundle;
	}

	@Override
	public void onStart() {
		Toast.makeText(authListener.fragment.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		// Any status other than 200, or a null map, only logs the status and submits nothing.
		if (status == 200 && info != null) {
			authListener.fragment.openId = bundle.getString("openid");
			authListener.fragment.userId = info.get("screen_name").toString();
			authListener.fragment.loginType = 1;
			authListener.fragment.submitLogin(authListener.fragment);
		} else {
			LaowaLog.logError("xll", "发生错误：" + status);
		}
	}
}
