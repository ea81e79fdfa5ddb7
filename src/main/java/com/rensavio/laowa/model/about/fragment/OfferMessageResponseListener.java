/*
 * Volley success callback for an OfferMessageFragment request: unless the fragment is detached, it
 * posts message 2307 to statusHandler and renders the response's data string as HTML in the
 * fragment's webView.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class OfferMessageResponseListener implements Response.Listener<Object>
{
    final OfferMessageFragment fragment;
    
    OfferMessageResponseListener(OfferMessageFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(Object response)
    {
        LaowaLog.logError(response.toString());
        if(fragment.isDetached())
        {
            return;
        } else
        {
            fragment.statusHandler.removeMessages(2307);
            fragment.statusHandler.sendEmptyMessage(2307);
            // The cast assumes the request delivers a ResultInfo; any other response type throws
            // ClassCastException here.
            ResultInfo info = (ResultInfo) response;
            // Loads the data string directly as a UTF-8 HTML page, with no base URL for relative
            // links and no history URL.
            fragment.webView.loadDataWithBaseURL(null,info.getData(),"text/html", "UTF-8",null);
            return;
        }
    }
}
