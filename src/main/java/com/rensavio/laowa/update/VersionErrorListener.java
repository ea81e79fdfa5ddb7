/*
 * Logs a failed version-check request; the manager passed in is not kept and nothing else happens.
 */
package com.rensavio.laowa.update;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VersionErrorListener implements Response.ErrorListener {

	VersionErrorListener(UpdateManager manager) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" check update failed" + error.getMessage());
	}
}
