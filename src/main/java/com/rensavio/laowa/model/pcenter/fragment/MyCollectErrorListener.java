/*
 * Handles a failed collect-list request. It logs the error message, and if the fragment is still
 * attached it replaces any pending 2310 message on the fragment's statusHandler with one fresh
 * message.
 */
package com.rensavio.laowa.model.pcenter.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyCollectErrorListener implements Response.ErrorListener {
    /** The associated fragment */
    final MyCollectFragment fragment;

    /**
     * The constructor
     * 
     * @param fragment the fragment
     */
    MyCollectErrorListener(MyCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LaowaLog.logError(" data failed to load" + error.getMessage());
        // The log line runs before this check, so a detached fragment's failures are still
        // recorded.
        if (fragment.isDetached()) {
            return;
        }
        fragment.statusHandler.removeMessages(2310);
        fragment.statusHandler.sendEmptyMessage(2310);

    }

}
