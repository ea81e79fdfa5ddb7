/*
 * Delivers the delayed splash message back to SplashActivity, calling navigateToMain for
 * MSG_NAVIGATE and ignoring every other message code.
 */
package com.rensavio.laowa;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    /**
     * Holds the activity strongly; SplashActivity.onDestroy removing the message stops a late
     * navigation.
     */
    final SplashActivity activity;

    SplashHandler(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            // navigate message sent by SplashActivity
            case SplashActivity.MSG_NAVIGATE:
                activity.navigateToMain();
                break;
            default:
                break;
        }
    }
}
