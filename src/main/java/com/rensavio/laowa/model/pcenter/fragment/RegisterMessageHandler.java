/*
 * Handler tied to RegisterFragment that, for any message, checks only whether the fragment's user
 * has been set.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Handler;
import android.os.Message;

class RegisterMessageHandler extends Handler {
	final RegisterFragment fragment;

	RegisterMessageHandler(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragment.user != null) {

		}
	}

}
