/*
 * Describes one request as an HTTP method, a URL built from a UrlBuilder and an optional parser
 * class name. The method stays -1 until one of the use methods is called, and ApiRequest reads -1
 * as GET.
 */
package com.rensavio.laowa.net;

import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Request.Method;

public class HttpRequest implements Request {
    private String parserName;
    private int method = -1;
    private UrlBuilder urlBuilder;

    public UrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    public void setUrlBuilder(UrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
        // Logs the built URL each time a builder is set.
        LaowaLog.logError(urlBuilder.toString());
    }

    public void usePost() {
        method = Method.POST;
    }

    public void useDelete() {
        method = Method.DELETE;
    }

    public void usePut() {
        method = Method.PUT;
    }

    /**
     * Needs setUrlBuilder to have been called first; the URL is rebuilt on every call.
     */
    @Override
    public String getUrl() {
        return urlBuilder.toString();
    }


    public String getParserName() {
        return parserName;
    }

    public void setParserName(String parserName) {
        this.parserName = parserName;
    }

    @Override
    public int getMethod() {
        return method;
    }
}
