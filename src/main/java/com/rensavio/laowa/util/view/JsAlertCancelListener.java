/*
 * Cancel button handler for a JavaScript alert; it closes the web view's shared dialog, then
 * cancels the pending JavaScript result so the page resumes.
 */
package com.rensavio.laowa.util.view;

import android.view.View;
import android.webkit.JsResult;

class JsAlertCancelListener implements View.OnClickListener {
    final MyWebChromeClient chromeClient;
    final JsResult result;

    JsAlertCancelListener(MyWebChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        chromeClient.webView.dialog.dismiss();
        result.cancel();
    }
}
