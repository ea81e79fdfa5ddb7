/*
 * Replaces the WebView's built-in JavaScript alert, confirm and prompt boxes with a two-button
 * dialog from DialogUtils, stored in the owning MyWebView's dialog field so the button listeners
 * can dismiss it. Those listeners later settle the JsResult, and each callback returns the web
 * view's jsHandled flag. Page-load progress is forwarded to the hosting activity's window progress
 * bar.
 */
package com.rensavio.laowa.util.view;

import android.app.Dialog;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.DialogUtils;

class MyWebChromeClient extends WebChromeClient {

    final MyWebView webView;

    MyWebChromeClient(MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        webView.dialog = new Dialog(webView.context, R.style.MyDialog);

        // The title is null; the message also goes to the confirm listener, which checks it to
        // decide whether to open the login screen.
        webView.dialog = DialogUtils.createTwoButtonDialog(webView.context, null, message, webView.context.getString(R.string.confirm), new JsAlertConfirmListener(this, message, result),
                webView.context.getString(R.string.cancel), new JsAlertCancelListener(this, result));
        webView.dialog.show();
        // Per the WebChromeClient contract, true tells WebView the box is handled here and the
        // listeners will settle the result; false lets WebView show its own.
        return webView.jsHandled;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        webView.dialog = new Dialog(webView.context, R.style.MyDialog);

        webView.dialog = DialogUtils.createTwoButtonDialog(webView.context, null, message, webView.context.getString(R.string.confirm), new JsConfirmConfirmListener(this, message, result),
                webView.context.getString(R.string.cancel), new JsConfirmCancelListener(this, result));
        webView.dialog.show();
        return webView.jsHandled;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        webView.dialog = new Dialog(webView.context, R.style.MyDialog);

        webView.dialog = DialogUtils.createTwoButtonDialog(webView.context, null, message, webView.context.getString(R.string.confirm), new JsPromptConfirmListener(this, message, result),
                webView.context.getString(R.string.cancel), new JsPromptCancelListener(this, result));
        webView.dialog.show();
        return webView.jsHandled;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100 and the window's scale to 10000; it shows only if the
        // activity requested FEATURE_PROGRESS.
        webView.activity.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);


        super.onProgressChanged(view, newProgress);
    }

}
