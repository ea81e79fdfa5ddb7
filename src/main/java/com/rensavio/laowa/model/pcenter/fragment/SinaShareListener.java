/*
 * Social SDK client callback constructed with a LoginFragment; onStart and onComplete take no
 * action, whatever status and entity arrive.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class SinaShareListener implements SocializeListeners.SocializeClientListener {
	final LoginFragment fragment;

	SinaShareListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(int status, com.umeng.socialize.bean.SocializeEntity entity) {

	}
}
