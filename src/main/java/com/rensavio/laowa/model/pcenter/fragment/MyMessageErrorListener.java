/*
 * Volley error callback for MyMessageFragment's request: it logs the error, does nothing more if
 * the fragment is detached, and otherwise posts what-code 2310 to statusHandler, removing any
 * queued copy first so only one is pending.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyMessageErrorListener implements Response.ErrorListener {
	final MyMessageFragment fragment;

	MyMessageErrorListener(MyMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());

		if (fragment.isDetached()) {
			return;
		}

		fragment.statusHandler.removeMessages(2310);
		fragment.statusHandler.sendEmptyMessage(2310);
	}
}
