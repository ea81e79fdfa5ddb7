/*
 * Confirm listener for PcenterFragment's exit dialog that logs the user out: it dismisses the
 * dialog, clears the stored user, requests removal of the QQ, WeChat and Sina authorizations
 * through loginService, then asks the fragment to refresh its user state.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

import com.rensavio.laowa.util.AppPreferences;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ExitConfirmClickListener implements View.OnClickListener {
	final PcenterFragment fragment;

	ExitConfirmClickListener(PcenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.exitDialog.dismiss();
		AppPreferences ap = AppPreferences.getInstance(fragment.activity);

		// Cleared before refreshUserState runs at the end of this method.
		ap.clearUser();

		fragment.loginService.deleteOauth(fragment.activity, SHARE_MEDIA.QQ, new DeleteOauthListener(this));
		fragment.loginService.deleteOauth(fragment.activity, SHARE_MEDIA.WEIXIN, new DeleteOauthListener(this));
		fragment.loginService.deleteOauth(fragment.activity, SHARE_MEDIA.SINA, new DeleteOauthListener(this));
		fragment.refreshUserState();
	}
}
