/*
 * Logs a failed pictures load and, unless the pictures fragment is detached, queues a single
 * message 2310 on its status handler after dropping any pending one.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomePicturesErrorListener implements Response.ErrorListener {

	final HomePicturesFragment fragment;
	
	HomePicturesErrorListener(HomePicturesFragment homePicturesFragment) {
		this.fragment = homePicturesFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		if (fragment.isDetached())
			return;
		fragment.statusHandler.removeMessages(2310);
		fragment.statusHandler.sendEmptyMessage(2310);
	}

}
