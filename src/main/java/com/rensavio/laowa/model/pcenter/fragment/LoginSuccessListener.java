/*
 * Handles LoginFragment's login response, cast to ResultInfo. After posting what-code 2307 to
 * statusHandler, code 0 with usable data counts as success: data becomes the user id, the user is
 * saved through AppPreferences, and the activity finishes with result 10008; a non-zero code only
 * shows the server message.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.model.pcenter.entity.User;
import com.rensavio.laowa.util.AppPreferences;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class LoginSuccessListener implements Response.Listener<Object> {
	final LoginFragment fragment;

	LoginSuccessListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		LaowaLog.logError(response.toString());
		if (fragment.isDetached()) {
			return;
		}

		fragment.statusHandler.removeMessages(2307);
		fragment.statusHandler.sendEmptyMessage(2307);

		ResultInfo ri = (ResultInfo) response;

		if (ri.getCode() == 0) {
			User user = new User();
			// Data that is null, empty or the literal "null" counts as failure even with code 0:
			// the message is shown and the password field cleared.
			if (!(ri.getData() != null && !"".equals(ri.getData()) && !TextUtils.isEmpty(ri.getData()) && !"null".equals(ri.getData()))) {
				fragment.showToast(ri.getMessage(), Toast.LENGTH_SHORT);
				fragment.passEdit.setText("");
				return;
			} else {
				fragment.showToast("登录成功！", Toast.LENGTH_SHORT);
				// Integer.valueOf needs data to be a decimal integer string, e.g. "42" gives id
				// 42; anything else throws NumberFormatException.
				user.setId(Integer.valueOf(ri.getData()));
			}
			// loginType 0 saves the typed name and password; any other type saves only the
			// third-party userId as the name.
			if (fragment.loginType == 0) {
				user.setName(fragment.nameEdit.getText().toString());
				user.setPassword(fragment.passEdit.getText().toString());
			} else {
				user.setName(fragment.userId);
			}
			AppPreferences ap = AppPreferences.getInstance(fragment.activity);
			ap.saveUser(user);
			fragment.activity.setResult(10008);
			fragment.activity.finish();
		} else {
			fragment.showToast(ri.getMessage(), Toast.LENGTH_SHORT);
		}
	}
}
