package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.model.ResultInfo;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;

class OfferMessageResponseListener implements Response.Listener<Object>
{
    final OfferMessageFragment fragment;
    
    OfferMessageResponseListener(OfferMessageFragment offermessagefragment1)
    {
        super();
        fragment = offermessagefragment1;
    }
    
    @Override
    public void onResponse(Object obj)
    {
        LaowaLog.logError(obj.toString());
        if(fragment.isDetached())
        {
            return;
        } else
        {
            // Removes any pending 2307 first so only one copy is queued, then signals the fragment
            // before the page content is rendered.
            fragment.statusHandler.removeMessages(2307);
            fragment.statusHandler.sendEmptyMessage(2307);
            ResultInfo resultinfo = (ResultInfo) obj;
            // A null base URL and history URL load the returned HTML as inline data, decoded as
            // UTF-8.
            fragment.webView.loadDataWithBaseURL(null,resultinfo.getData(),"text/html", "UTF-8",null);
            return;
        }
    }
}
