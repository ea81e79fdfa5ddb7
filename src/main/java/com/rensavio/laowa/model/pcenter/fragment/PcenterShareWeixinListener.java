package com.rensavio.laowa.model.pcenter.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class PcenterShareWeixinListener implements SocializeListeners.SocializeClientListener {
	final PcenterShareClickListener clickListener;

	PcenterShareWeixinListener(PcenterShareClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onStart() {}

	@Override
	public void onComplete(int status, com.umeng.socialize.bean.SocializeEntity info) {}
}
