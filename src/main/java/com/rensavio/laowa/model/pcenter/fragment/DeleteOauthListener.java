/*
 * Callback handed to each deleteOauth call in ExitConfirmClickListener; it holds that listener and
 * takes no action on start or completion.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class DeleteOauthListener implements SocializeListeners.SocializeClientListener {
	final ExitConfirmClickListener clickListener;

	DeleteOauthListener(ExitConfirmClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {}

	@Override
	public void onComplete(int status, com.umeng.socialize.bean.SocializeEntity info) {}
}
