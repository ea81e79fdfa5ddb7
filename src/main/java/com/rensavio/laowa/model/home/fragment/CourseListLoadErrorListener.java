/*
 * Handles a failed course list request. It always logs the error message. If the fragment is not
 * detached, it clears any queued 2310 on statusHandler and posts a new one, so repeated failures
 * leave a single pending message.
 */
package com.rensavio.laowa.model.home.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rensavio.laowa.util.LaowaLog;

class CourseListLoadErrorListener implements Response.ErrorListener {

    final CourseListFragment fragment;

    CourseListLoadErrorListener(final CourseListFragment fragment) {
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
