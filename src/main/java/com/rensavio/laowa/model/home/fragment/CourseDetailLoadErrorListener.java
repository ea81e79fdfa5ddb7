/*
 * Handles a failed course detail request. It always logs the error text first. If the fragment is
 * still attached, it posts message 2310 on its statusHandler, removing any pending 2310 first so
 * at most one stays queued.
 */
package com.rensavio.laowa.model.home.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rensavio.laowa.util.LaowaLog;

class CourseDetailLoadErrorListener implements Response.ErrorListener {

    final CourseDetailFragment fragment;

    CourseDetailLoadErrorListener(final CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LaowaLog.logError(" data failed to load" + error.getMessage());
        if (fragment.isDetached()) {
            return;
        }
        fragment.statusHandler
                .removeMessages(2310);
        fragment.statusHandler
                .sendEmptyMessage(2310);
    }

}
