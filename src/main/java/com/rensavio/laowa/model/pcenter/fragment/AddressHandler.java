/*
 * Handler tied to an AddressManageFragment that reacts only to what-code 0, checking that the
 * fragment's addresses list is non-null and non-empty.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.os.Handler;
import android.os.Message;

class AddressHandler extends Handler {
	final AddressManageFragment fragment;

	AddressHandler(AddressManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (fragment.addresses != null && fragment.addresses.size() > 0) {

			}
			break;
		}
	}
}
