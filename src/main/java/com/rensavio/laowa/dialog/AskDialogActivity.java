package com.rensavio.laowa.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rensavio.laowa.R;

/**
 * 确认窗：标题和内容通过 Intent 的 EXTRA_TITLE、EXTRA_MESSAGE 传入，
 * 点击回调通过 AskDialogActivity.setListener 设置，关闭后回调被清空。
 */
public class AskDialogActivity extends Activity {
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_MESSAGE = "message";
    /**
     * Static, so one callback is shared by every instance, and it is cleared after any button
     * click or Back.
     */
    private static ConfirmDialog.ConfirmListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ask_dialog);
        Intent intent = getIntent();

        String title = intent.getStringExtra(EXTRA_TITLE);
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }

        String message = intent.getStringExtra(EXTRA_MESSAGE);
        // The message view is shown only when a message is supplied.
        if (!TextUtils.isEmpty(message)) {
            TextView messageTV = (TextView) findViewById(R.id.tv_message);
            messageTV.setVisibility(View.VISIBLE);
            messageTV.setText(message);
        }
    }

    /**
     * Any other view id still clears the callback and closes the activity without notifying it.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
        listener = null;
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Closing by Back notifies no one but drops the callback as a button would.
        listener = null;
        super.onBackPressed();
    }


    public static void setListener(ConfirmDialog.ConfirmListener listener) {
        AskDialogActivity.listener = listener;
    }

}
