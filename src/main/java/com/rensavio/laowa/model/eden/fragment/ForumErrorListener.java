/*
 * Volley error callback for the forum category request: it logs the failure, then posts message
 * 2310 to the fragment's status handler.
 */
package com.rensavio.laowa.model.eden.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForumErrorListener implements Response.ErrorListener {

    final ForumFragment fragment;

    ForumErrorListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LaowaLog.logError(" data failed to load" + error.getMessage());

        // The failure is logged even for a detached fragment. Removing pending messages first
        // leaves at most one 2310 queued after repeated failures.
        if (fragment.isDetached()) return;
        fragment.statusHandler.removeMessages(2310);
        fragment.statusHandler.sendEmptyMessage(2310);
    }
}
