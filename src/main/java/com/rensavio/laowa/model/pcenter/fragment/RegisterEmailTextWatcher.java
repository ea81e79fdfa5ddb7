/*
 * Feeds email-domain suggestions to RegisterFragment's email dropdown and toggles its register
 * button. beforeTextChanged records where '@' was; afterTextChanged rebuilds emailAdapter.items
 * from the new text, notifies the adapter, and shows the dropdown.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.LaowaLog;

class RegisterEmailTextWatcher implements TextWatcher {
	final RegisterFragment fragment;
	/**
	 * Index of '@' in the text before the latest edit, or -1; afterTextChanged compares it with
	 * the new index.
	 */
	private int lastAtIndex;

	RegisterEmailTextWatcher(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LaowaLog.logInfo("onTextChanged>>content:" + s + " start:" + start + " before:" + before + " count:" + count);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.lastAtIndex = s.toString().indexOf('@');
		LaowaLog.logInfo("beforeTextChanged>>content:" + s + " start:" + start + " after:" + after + " count:" + count);
	}

	@Override
	public void afterTextChanged(Editable s) {
		LaowaLog.logInfo("afterTextChanged>>content:" + s);
		String content = s.toString();
		int atIndex = content.indexOf('@');

		// Cleared on every change, so suggestions come only from the no-'@' branch below.
		fragment.emailAdapter.items.clear();
		if (content.length() > 0) {
			if (atIndex == -1) {
				// Each suffix in AppConstants.EMAIL_SUFFIXES is appended to the text as typed;
				// with a suffix S, typing "bob" offers "bob" followed by S.
				for (int i = 0, c = AppConstants.EMAIL_SUFFIXES.length; i < c; i++) {
					fragment.emailAdapter.items.add(content + AppConstants.EMAIL_SUFFIXES[i]);
				}
			} else if (atIndex != lastAtIndex && atIndex >= 1) {

			} else if (atIndex == lastAtIndex) {

			}
			// Any non-empty text enables the button; empty text disables it.
			fragment.registerButton.setEnabled(true);
		} else {
			fragment.registerButton.setEnabled(false);
		}

		fragment.emailAdapter.notifyDataSetChanged();

		fragment.emailInput.showDropDown();
	}
}
