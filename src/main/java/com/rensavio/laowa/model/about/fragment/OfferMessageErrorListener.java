package com.rensavio.laowa.model.about.fragment;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class OfferMessageErrorListener implements Response.ErrorListener
{
    final OfferMessageFragment fragment;
    OfferMessageErrorListener(OfferMessageFragment offermessagefragment1)
    {
        super();
        fragment = offermessagefragment1;
    }
    
    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // Signals 2310 on failure only while the fragment is attached; a detached fragment gets no
        // message.
        LaowaLog.logError((new StringBuilder()).append(" data failed to load").append(volleyerror.getMessage()).toString());
        if(!fragment.isDetached())
        {
            fragment.statusHandler.removeMessages(2310);
            fragment.statusHandler.sendEmptyMessage(2310);
        }
    }
}
