/*
 * Cancel button handler for a JavaScript confirm box; it closes the web view's shared dialog, then
 * cancels the result so the page's confirm() returns false.
 */
package com.rensavio.laowa.util.view;

import android.view.View;
import android.webkit.JsResult;

class JsConfirmCancelListener implements View.OnClickListener {
    final MyWebChromeClient chromeClient;
    final JsResult result;

    JsConfirmCancelListener(MyWebChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        chromeClient.webView.dialog.dismiss();
        result.cancel();
    }
}
