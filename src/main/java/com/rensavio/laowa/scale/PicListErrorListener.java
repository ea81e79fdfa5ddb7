/*
 * Handles a failed picture list request by logging the Volley error message and showing a short
 * loading_fail toast; the activity's image list and views are left as they were.
 */
package com.rensavio.laowa.scale;

import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for ImageScaleActivity; logs the failure and tells the user.
 */
class PicListErrorListener implements Response.ErrorListener {

	final ImageScaleActivity activity;

	PicListErrorListener(ImageScaleActivity imageScaleActivity) {
		this.activity = imageScaleActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LaowaLog.logError(" data failed to load" + error.getMessage());
		Toast.makeText(activity, R.string.loading_fail, Toast.LENGTH_SHORT).show();
	}
}
