/*
 * Handles a loaded course detail. Unless the fragment is detached, it replaces any pending 2307
 * message on statusHandler with a fresh one, then renders the response data as HTML in the
 * fragment's WebView.
 */
package com.rensavio.laowa.model.home.fragment;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class CourseDetailLoadSuccessListener implements Response.Listener<Object> {

    final CourseDetailFragment fragment;

    CourseDetailLoadSuccessListener(final CourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        LaowaLog.logError(response.toString());
        if (fragment.isDetached()) {
            return;
        }
        fragment.statusHandler
                .removeMessages(2307);
        fragment.statusHandler
                .sendEmptyMessage(2307);
        
        // The cast holds only because CourseDetailFragment sets JsonResultParser on the request.
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        ResultInfo info = (ResultInfo) response;
        fragment.webView.loadDataWithBaseURL(null, info.getData(), "text/html", "UTF-8", null);

    }
}
