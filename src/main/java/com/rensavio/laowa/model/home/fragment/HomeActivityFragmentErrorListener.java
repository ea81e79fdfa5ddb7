/*
 * Logs a failed network load and, unless the fragment is detached, queues message 2310 on its
 * status handler.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeActivityFragmentErrorListener implements Response.ErrorListener {

	final HomeActivityFragment fragment;
	
	HomeActivityFragmentErrorListener(HomeActivityFragment homeActivityFragment) {
		this.fragment = homeActivityFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		if (fragment.isDetached())
			return;
		// Removing first leaves at most one 2310 message pending.
		fragment.statusHandler.removeMessages(2310);
		fragment.statusHandler.sendEmptyMessage(2310);
	}

}
