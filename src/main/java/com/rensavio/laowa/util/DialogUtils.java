/*
 * Builds the app's dialogs. Most methods inflate a shared layout into a MyDialog-styled Dialog,
 * fill the title, message and buttons, and use a dismissing listener where the caller passes none.
 * They then center the window vertically and set its width from AppConstants.SCREEN_WIDTH after
 * refreshing it with AppUtils.initScreenMetrics. The create methods and setupDialog return the
 * dialog unshown, while the show methods display it. postConfirmDialog defers showConfirmDialog to
 * a Handler.
 */
package com.rensavio.laowa.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.rensavio.laowa.R;

public class DialogUtils {
	public static void showConfirmDialog(Context context, String title, String message, String buttonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The button cancels rather than dismisses, so any cancel listener on the dialog also
		// fires.
		builder.setPositiveButton(buttonText, new CancelClickListener());

		builder.setTitle(title).setMessage(message).create().show();
	}

	public static void postConfirmDialog(Context context, String title, String message, String buttonText, Handler handler) {
		// The Handler picks the thread; one bound to the main looper lets background code show the
		// dialog.
		handler.post(new ShowDialogTask(context, title, message, buttonText));
	}

	/**
	 * Confirm always dismisses first and then calls confirmClickListener if present; a caller's
	 * cancel listener replaces dismissal entirely, so it must close the dialog itself.
	 */
	public static Dialog createTwoButtonDialog(Context context, String titleText, String messageText, String confirmText, View.OnClickListener confirmClickListener,
			String cancelText, View.OnClickListener cancelClickListener) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setCancelable(true);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_style, null);
		dialog.setContentView(layout);

		TextView title = (TextView) layout.findViewById(R.id.dialog_title);
		TextView info = (TextView) layout.findViewById(R.id.dialog_content);
		Button confirmButton = (Button) layout.findViewById(R.id.dialog_confirm);
		Button cancelButton = (Button) layout.findViewById(R.id.dialog_cancel);

		// A null title hides the title view and centers the message both ways.
		if (titleText != null) {
			title.setText(titleText);
		} else {
			title.setVisibility(View.GONE);
			info.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		}

		info.setText(messageText);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);
		confirmButton.setOnClickListener(new DismissThenClickListener(dialog, confirmClickListener));
		cancelButton.setOnClickListener(cancelClickListener != null ? cancelClickListener : new DialogDismissClickListener(dialog));

		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

		// Refreshes the metrics before reading the width, so the size follows the current
		// orientation.
		AppUtils.initScreenMetrics(context);

		// Dividing first keeps integer math: 1080 / 5 = 216, times 4 gives 864.
		lp.width = AppConstants.SCREEN_WIDTH / 5 * 4;
		dialogWindow.setAttributes(lp);
		return dialog;
	}

	public static Dialog createResourceDialog(Context context, int titleContent, int messsage, int confirmContent, View.OnClickListener confirmClickListener,
			int cancelContent, View.OnClickListener cancelClickListener) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setCancelable(true);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_style, null);
		dialog.setContentView(layout);

		TextView title = (TextView) layout.findViewById(R.id.dialog_title);
		TextView info = (TextView) layout.findViewById(R.id.dialog_content);
		Button confirmButton = (Button) layout.findViewById(R.id.dialog_confirm);
		Button cancelButton = (Button) layout.findViewById(R.id.dialog_cancel);

		// -1 hides the message view; any other value is taken as a string resource id.
		if (messsage == -1) {
			info.setVisibility(View.GONE);
		} else {
			info.setText(messsage);
		}
		title.setText(titleContent);
		confirmButton.setText(confirmContent);
		cancelButton.setText(cancelContent);
		// A caller's confirm listener is used as is, without an added dismiss, so it must close
		// the dialog itself.
		confirmButton.setOnClickListener(confirmClickListener != null ? confirmClickListener : new DialogDismissClickListener(dialog));
		cancelButton.setOnClickListener(cancelClickListener != null ? cancelClickListener : new DialogDismissClickListener(dialog));

		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

		AppUtils.initScreenMetrics(context);

		// Half the screen width: 1080 gives 540.
		lp.width = AppConstants.SCREEN_WIDTH / 2;
		dialogWindow.setAttributes(lp);
		return dialog;
	}

	public static void showSingleButtonDialog(Context context, String titleText, String messageText, String confirmText, View.OnClickListener confirmClickListener) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		dialog.setCancelable(true);
		// Uses the single-button layout, so no cancel button is looked up.
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_style_confirm, null);
		dialog.setContentView(layout);

		TextView title = (TextView) layout.findViewById(R.id.dialog_title);
		TextView info = (TextView) layout.findViewById(R.id.dialog_content);
		Button confirmButton = (Button) layout.findViewById(R.id.dialog_confirm);

		title.setText(titleText);
		info.setText(messageText);
		confirmButton.setText(confirmText);
		confirmButton.setOnClickListener(confirmClickListener != null ? confirmClickListener : new DialogDismissClickListener(dialog));


		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

		AppUtils.initScreenMetrics(context);

		lp.width = AppConstants.SCREEN_WIDTH / 5 * 4;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	public static void showChoiceDialog(Context context, String title, boolean cancelable, String[] items, DialogInterface.OnClickListener listener) {
		// -1 leaves no item preselected; SingleChoiceClickListener forwards the tap and then
		// closes the dialog, so one tap both selects and closes.
		new AlertDialog.Builder(context).setTitle(title).setCancelable(cancelable).setSingleChoiceItems(items, -1, new SingleChoiceClickListener(listener))
				.create().show();
	}

	/**
	 * Fills a dialog the caller created, so the caller chooses its style; unlike
	 * createResourceDialog the message is always set, and the width is four fifths.
	 */
	public static Dialog setupDialog(Context context, Dialog dialog, int titleContent, int message, int confirmContent, View.OnClickListener confirmClickListener,
			int cancelContent, View.OnClickListener cancelClickListener) {
		dialog.setCancelable(true);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_style, null);
		dialog.setContentView(layout);

		TextView title = (TextView) layout.findViewById(R.id.dialog_title);
		TextView info = (TextView) layout.findViewById(R.id.dialog_content);
		Button confirmButton = (Button) layout.findViewById(R.id.dialog_confirm);
		Button cancelButton = (Button) layout.findViewById(R.id.dialog_cancel);

		title.setText(titleContent);
		info.setText(message);
		confirmButton.setText(confirmContent);
		cancelButton.setText(cancelContent);
		confirmButton.setOnClickListener(confirmClickListener != null ? confirmClickListener : new DialogDismissClickListener(dialog));

		cancelButton.setOnClickListener(cancelClickListener != null ? cancelClickListener : new DialogDismissClickListener(dialog));

		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

		AppUtils.initScreenMetrics(context);

		lp.width = AppConstants.SCREEN_WIDTH / 5 * 4;
		dialogWindow.setAttributes(lp);
		return dialog;
	}
}
