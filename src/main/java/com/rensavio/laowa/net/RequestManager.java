/*
 * Keeps one Volley RequestQueue shared by the whole process. initialize creates the queue, and a
 * later call replaces it. sendRequest creates the queue on first use, logs the URL, wraps the
 * request in an ApiRequest and queues it. getRequestQueue throws IllegalStateException if no queue
 * exists yet.
 */
package com.rensavio.laowa.net;

import android.content.Context;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;

public abstract class RequestManager {
    private static RequestQueue requestQueue;

    protected RequestManager() {
    }

    /**
     * 请求队列初始化
     */
    public static void initialize(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * 发送请求
     */
    public static void sendRequest(Context context, Response.Listener<Object> listener,
                                   Response.ErrorListener errorListener, HttpRequest request) {
        // getUrl is called before the queue check, so the request's UrlBuilder must already be
        // set.
        String url = request.getUrl().toString();
        // The queue is made once, by the application or by the first send.
        if (requestQueue == null) {
            initialize(context);
        }

        LaowaLog.logInfo("laowa", "uri=====" + url);
        ApiRequest apiRequest = null;
        try {
            apiRequest = new ApiRequest(request, listener, errorListener);
        } catch (JSONException e) {
            LaowaLog.logDebug("laowa", "JSONException"+e.getMessage());
            return;
        }
        getRequestQueue().add(apiRequest);
    }
}
