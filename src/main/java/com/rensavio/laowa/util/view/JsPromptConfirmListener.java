/*
 * Confirm button handler for a JavaScript prompt; it dismisses the shared dialog, then either
 * opens the login screen and cancels the result, or confirms it.
 */
package com.rensavio.laowa.util.view;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;

import com.rensavio.laowa.model.pcenter.activity.LoginActivity;

class JsPromptConfirmListener implements View.OnClickListener {
    final MyWebChromeClient chromeClient;
    final String message;
    final JsPromptResult result;

    JsPromptConfirmListener(MyWebChromeClient chromeClient, String message, JsPromptResult result) {
        this.chromeClient = chromeClient;
        this.message = message;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        chromeClient.webView.dialog.dismiss();
        // A substring match on 登录 picks the login path; confirm() is called with no text, and
        // request code 10007 reaches the activity's onActivityResult.
        if (message.contains("登录")) {
            Intent intent = new Intent(chromeClient.webView.activity, LoginActivity.class);
            chromeClient.webView.activity.startActivityForResult(intent, 10007);
            result.cancel();
        } else {
            result.confirm();
        }
    }
}
