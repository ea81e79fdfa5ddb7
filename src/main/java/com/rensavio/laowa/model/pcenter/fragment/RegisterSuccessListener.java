/*
 * Handles RegisterFragment's registration response, cast to ResultInfo. It posts what-code 2307 to
 * the fragment's handler, then on code 0 saves a User built from the returned id and the nameInput
 * text and finishes the activity with result 10010; otherwise it shows the server message.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.widget.Toast;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class RegisterSuccessListener implements Response.Listener<Object> {
	final RegisterFragment fragment;

	RegisterSuccessListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		LaowaLog.logDebug(response.toString());

		if (fragment.isDetached()) {
			return;
		}

		fragment.handler.removeMessages(2307);
		fragment.handler.sendEmptyMessage(2307);
		ResultInfo ri = (ResultInfo) response;

		if (ri.getCode() == 0) {
			fragment.showToast("注册成功！", Toast.LENGTH_SHORT);
			User user = new User();

			// Integer.valueOf needs data to be a decimal integer string, e.g. "17" gives id 17;
			// anything else throws NumberFormatException.
			user.setId(Integer.valueOf(ri.getData()));
			user.setName(fragment.nameInput.getText().toString());
			AppPreferences ap = AppPreferences.getInstance(fragment.activity);
			ap.saveUser(user);
			fragment.activity.setResult(10010);
			fragment.activity.finish();
		} else {
			fragment.showToast(ri.getMessage(), Toast.LENGTH_SHORT);
		}
	}
}
