/*
 * Authorization callback for WeChat login on LoginFragment. Each stage shows a short toast; on
 * completion it requests the WeChat profile through socialService, passing no Bundle because
 * LoginWeixinUserInfoListener takes the openid from the profile map itself.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class WeixinLoginListener implements SocializeListeners.UMAuthListener {
	final LoginFragment fragment;

	WeixinLoginListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		Toast.makeText(fragment.activity, "授权开始", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// Errors and cancellation only show a toast; no profile request or login follows.
		Toast.makeText(fragment.activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(fragment.activity, "授权完成", Toast.LENGTH_SHORT).show();

		// 微信用户登录：
		fragment.socialService.getPlatformInfo(fragment.activity, SHARE_MEDIA.WEIXIN, new LoginWeixinUserInfoListener(this));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(fragment.activity, "授权取消", Toast.LENGTH_SHORT).show();
	}
}
