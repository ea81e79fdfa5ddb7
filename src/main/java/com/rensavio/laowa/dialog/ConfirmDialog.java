/*
 * Shows a confirmation dialog with a title and message in a custom layout and reports the outcome
 * through a ConfirmListener. The listener is set after construction and is read on each button
 * click and on cancel(). Because the Cancel button calls dismiss() rather than cancel(), a Cancel
 * click notifies onCancel once. Back or a touch outside goes through cancel() and also notifies
 * onCancel.
 */
package com.rensavio.laowa.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.AppConstants;
import com.rensavio.laowa.util.AppUtils;

public class ConfirmDialog extends AlertDialog implements View.OnClickListener {
    TextView titleView, messageView;
    Button confirmButton, cancelButton;
    private ConfirmListener listener;
    private String title, message;
    private Context context;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the text and context until onCreate, which runs when the dialog is first shown and
     * puts the text into the views.
     */
    public ConfirmDialog(Context context, String title, String message) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.message = message;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style);
        titleView = (TextView) this.findViewById(R.id.dialog_title);
        messageView = (TextView) this.findViewById(R.id.dialog_content);
        confirmButton = (Button) this.findViewById(R.id.dialog_confirm);
        cancelButton = (Button) this.findViewById(R.id.dialog_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView.setText(title);
        messageView.setText(message);

        Window window = getWindow();

        // The window is sized to four fifths of the screen width, with integer division first: a
        // width of 1082 gives 1082 / 5 = 216, then 216 * 4 = 864.
        WindowManager.LayoutParams lParams = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // Called before AppConstants.SCREEN_WIDTH is read on the next line.
        AppUtils.initScreenMetrics(context);
        lParams.width = AppConstants.SCREEN_WIDTH / 5 * 4;
        window.setAttributes(lParams);
    }

    /**
     * Sets the same fields as the three-argument constructor, so the dialog looks and behaves the
     * same.
     */
    public ConfirmDialog(Context context, String title, String message,
                         String confirmString, String cancelString) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    /**
     * Runs for Back and outside touches, as the platform's cancel paths; it notifies before the
     * dialog closes.
     */
    @Override
    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
        super.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Search key is consumed so it has no effect while the dialog is open.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Notifies before dismissing, while Confirm dismisses first and then notifies.
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.dialog_confirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
