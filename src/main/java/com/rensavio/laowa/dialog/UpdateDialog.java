/*
 * Shows a progress dialog built from its own layout, with no window background and sized to its
 * content. The NumberProgressBar field can be used to show progress once the dialog has been
 * created. Back is reported to an optional CancelListener, and the Search key is consumed.
 */
package com.rensavio.laowa.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.rensavio.laowa.R;
import com.rensavio.laowa.util.view.NumberProgressBar;

public class UpdateDialog extends ProgressDialog {

    /**
     * Stays null until onCreate runs, so callers must show the dialog before they update the bar.
     */
    public NumberProgressBar progressBar;

    private CancelListener listener;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Replaces ProgressDialog's default content view with the custom layout after
        // super.onCreate has built it.
        setContentView(R.layout.update_dialog);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background is
        // seen.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(width, height);

        initProgressBar();
    }


    private void initProgressBar() {
        progressBar = (NumberProgressBar) findViewById(R.id.update_dialog_progress);
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface CancelListener {
        void onCancel();
    }
}
