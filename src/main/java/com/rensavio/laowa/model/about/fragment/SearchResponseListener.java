/*
 * Volley success callback for a SearchFragment request: unless the fragment is detached, it posts
 * message 2307 to statusHandler, stores the returned HTML on the fragment and renders it in the
 * fragment's webView.
 */
package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class SearchResponseListener implements Response.Listener<Object>
{
    final SearchFragment  fragment;
    SearchResponseListener(SearchFragment fragment)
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
            // The cast assumes the request delivers a ResultInfo; any other type throws
            // ClassCastException.
            ResultInfo info = (ResultInfo) response;
            // The raw HTML is kept on the fragment as well as loaded, so the last result stays
            // available after rendering.
            fragment.html = info.getData();
            fragment.webView.loadDataWithBaseURL(null,info.getData(),"text/html", "UTF-8",null);
            return;
        }
    }
}
