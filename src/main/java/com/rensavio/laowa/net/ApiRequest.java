/*
 * Sends one HttpRequest through Volley and turns the reply body into a result object. The body is
 * decoded to text on Volley's worker thread. If the request names a parser, ResponseResolver turns
 * the text into an object; if not, the raw text is the result. On delivery a non-null result goes
 * to the listener. A null result, such as an empty or "null" body sent to a parser, goes to the
 * error listener as a ParseError.
 */
package com.rensavio.laowa.net;

import com.rensavio.laowa.net.resolver.Resolver;
import com.rensavio.laowa.net.resolver.ResponseResolver;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends JsonRequest<Object> {
    private HttpRequest request;
    private Response.Listener<Object> listener;
    private Response.ErrorListener errorListener;

    public ApiRequest(int method, HttpRequest request, JSONObject jsonRequest,
                      Response.Listener<Object> listener, Response.ErrorListener errorListener) {
        // A null JSON object means no request body is sent.
        super(method, request.getUrl(), (jsonRequest == null) ? null : jsonRequest.toString(),
                listener, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.request = request;
    }

    public ApiRequest(HttpRequest request, Response.Listener<Object> listener,
                      Response.ErrorListener errorListener)
            throws JSONException {
        // A method of -1 means none was chosen and is mapped to Volley's GET.
        this((request.getMethod() == -1 ? Method.GET : request.getMethod()), request, null,
                listener, errorListener);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        Response<Object> result;
        try {
            // Decodes the body with the charset from the Content-Type header, or UTF-8 when none
            // is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));

            Resolver resolver = ResponseResolver.getInstance();
            // With no parser name the result is the raw JSON text.
            Object parserResult = (request.getParserName() == null ? json
                    : resolver.resolve(request.getParserName(), json));
            result = Response.success(parserResult, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception se) {
            result = Response.error(new ParseError(se));
        }
        return result;
    }

    /**
     * Volley calls this on its delivery thread, the main thread by default, so the listeners can
     * touch UI.
     */
    @Override
    protected void deliverResponse(Object result) {
        if (result != null) {
            LaowaLog.logDebug("response===" + result.toString());
            listener.onResponse(result);
        } else {
            errorListener.onErrorResponse(new ParseError());
        }
    }
}
