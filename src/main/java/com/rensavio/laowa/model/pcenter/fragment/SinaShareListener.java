package com.rensavio.laowa.model.pcenter.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class SinaShareListener implements SocializeListeners.SocializeClientListener {
	final LoginFragment fragment;

	SinaShareListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(int status, com.umeng.socialize.bean.i entity) {

	}
}
