/*
 * Click listener that opens ChangeAddressActivity for the owning AddressManageFragment, using the
 * fragment's activity as the intent context and the fragment itself to start it.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.content.Intent;
import android.view.View;

import com.rensavio.laowa.model.pcenter.activity.ChangeAddressActivity;

class AddAddressClickListener implements View.OnClickListener {
	final AddressManageFragment fragment;

	AddAddressClickListener(AddressManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.activity, ChangeAddressActivity.class);

		fragment.startActivity(intent);
	}
}
