/*
 * Item-click listener for an AdapterView, constructed with the AddressManageFragment it serves and
 * keeping that fragment in a package-visible final field.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressManageFragment fragment;

	AddressItemClickListener(AddressManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
