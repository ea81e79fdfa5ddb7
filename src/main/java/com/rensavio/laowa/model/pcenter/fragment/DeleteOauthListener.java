package com.rensavio.laowa.model.pcenter.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class DeleteOauthListener implements SocializeListeners.SocializeClientListener {
	final ExitConfirmClickListener clickListener;

	DeleteOauthListener(ExitConfirmClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void a() {}

	@Override
	public void a(int status, com.umeng.socialize.bean.i info) {}
}
