/*
 * Volley error callback for a ContactUsFragment request: it logs the failure message and, unless
 * the fragment is detached, posts message 2310 to the fragment's statusHandler.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContactUsErrorListener implements Response.ErrorListener
{

    final ContactUsFragment fragment;

    ContactUsErrorListener(ContactUsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        LaowaLog.logError(" data failed to load" + error.getMessage());
        if(!fragment.isDetached())
        {
            // Removing any queued 2310 before sending leaves a single pending copy, even when
            // failures arrive in quick succession.
            fragment.statusHandler.removeMessages(2310);
            fragment.statusHandler.sendEmptyMessage(2310);
        }
    }
}
