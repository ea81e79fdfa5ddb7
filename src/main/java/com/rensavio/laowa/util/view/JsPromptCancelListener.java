/*
 * Cancel button handler for a JavaScript prompt; it closes the web view's shared dialog, then
 * cancels the prompt result so the page's prompt() call returns.
 */
package com.rensavio.laowa.util.view;

import android.view.View;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements View.OnClickListener {
    final MyWebChromeClient chromeClient;
    final JsPromptResult result;

    JsPromptCancelListener(MyWebChromeClient chromeClient, JsPromptResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        chromeClient.webView.dialog.dismiss();
        result.cancel();
    }
}
