/*
 * Register button listener that calls RegisterFragment.startLoading, passing the fragment itself.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final RegisterFragment fragment;

	RegisterClickListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startLoading(fragment);
	}
}
