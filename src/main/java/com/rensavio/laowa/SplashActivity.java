/*
 * Shows a splash layout for one second, then opens MainActivity and finishes itself. The delay is
 * a message posted to a SplashHandler, which calls navigateToMain; onDestroy removes the pending
 * message so a splash closed early does not start the main screen. Page timing is reported to
 * Umeng analytics on resume and pause.
 */
package com.rensavio.laowa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.rensavio.laowa.util.activities.BaseActivity;
import com.rensavio.laowa.util.LaowaLog;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

    private String tag = SplashActivity.class.getSimpleName();

    private static final long SPLASH_DELAY_MS = 1000;

    /**
     * Message code that SplashHandler checks; 1 << 8 | 1 evaluates to 257.
     */
    static final int MSG_NAVIGATE = 1 << 8 | 1;

    private Handler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        LaowaLog.logError(tag, "onCreate");
        setContentView(R.layout.activity_splash);
        handler.sendEmptyMessageDelayed(MSG_NAVIGATE, SPLASH_DELAY_MS);
    }

    final synchronized void navigateToMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(MSG_NAVIGATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }
}
