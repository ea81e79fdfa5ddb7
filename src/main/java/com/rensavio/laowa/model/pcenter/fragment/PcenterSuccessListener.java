/*
 * Volley success callback for PcenterFragment's request. After posting what-code 2307, a HashMap
 * response replaces contactInfo, while a ResultInfo with a non-zero code shows its message; code 0
 * or any other response type changes nothing.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import android.widget.Toast;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

import java.util.HashMap;

class PcenterSuccessListener implements Response.Listener<Object> {
	final PcenterFragment fragment;

	PcenterSuccessListener(PcenterFragment fragment) {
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
		if (response instanceof HashMap) {
			// Unchecked cast: keys are taken as Integer and values as String.
			fragment.contactInfo = (HashMap<Integer, String>) response;
		} else if (response instanceof ResultInfo) {
			ResultInfo ri = (ResultInfo) response;

			if (ri.getCode() != 0) {
				fragment.showToast(ri.getMessage(), Toast.LENGTH_SHORT);
				return;
			}
		}
	}
}
