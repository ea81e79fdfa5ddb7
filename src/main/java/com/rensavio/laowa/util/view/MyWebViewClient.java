/*
 * Logs each navigation, resource load and page start or finish of a MyWebView, cancels loads that
 * hit SSL errors, and reports page start and finish back to the owning view. When a page finishes
 * it turns on automatic image loading and injects script that sends the document's HTML to a
 * JavaScript interface.
 */
package com.rensavio.laowa.util.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rensavio.laowa.util.LaowaLog;

class MyWebViewClient extends WebViewClient {

    final MyWebView webView;

    MyWebViewClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LaowaLog.logError("webview", "shouldjkfjskjdf -=-=-=-" + url);

        // Returning false lets the WebView load every URL itself rather than handing it off to
        // another app.
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载页面
        handler.cancel();

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.d(MyWebView.TAG, "------onLoadResource--url------->" + url);

        super.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onPageLoadStarted();

        LaowaLog.logError("------onPageStarted--url------->" + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // If images were held back during loading, this turns them on once the page is finished.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        Log.i(MyWebView.TAG, "------onPageFinished--url------->" + url);

        // 把页面的 HTML 交给 local_obj 的 JavaScript 接口
        view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

        view.requestFocusFromTouch();
        super.onPageFinished(view, url);
        // Called last, so the owner hears the page is finished only after the HTML injection and
        // focus request have been issued.
        webView.onPageLoadFinished();
    }

}
