/*
 * Checks a server for a newer app version, asks the user, downloads the package to external
 * storage and starts its installer. checkUpdate sends the request with listener objects that
 * report back to this manager, and showUpdateDialog keeps the UpdateInfo and shows a confirm
 * dialog. downloadApk writes to apkPath and installApk opens that same path, so both must agree on
 * it. selectCallback decides what happens on failure, cancel or confirm: a callback set through
 * checkUpdate or setCallback wins, otherwise one is picked by the update mode.
 */
package com.rensavio.laowa.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.rensavio.laowa.R;
import com.rensavio.laowa.dialog.AskDialogActivity;
import com.rensavio.laowa.dialog.ConfirmDialog;
import com.rensavio.laowa.net.HttpRequest;
import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.net.UrlBuilder;
import com.rensavio.laowa.util.LaowaLog;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.File;

public class UpdateManager {

	public interface UpdateCallback {
		public void onFailure();

		public void onCancel();

		public void onConfirm();
	}

	/**
	 * Treats the update as mandatory: a failure shows a toast and retries on a new thread, and
	 * cancelling ends the whole process.
	 */
	public class ForceUpdateCallback implements UpdateCallback {

		@Override
		public void onFailure() {
			Toast.makeText(context, context.getString(R.string.update_failed),
					Toast.LENGTH_SHORT).show();

			// Retry on a background thread
			new Thread(new RetryTask(this)).start();
		}

		@Override
		public void onCancel() {
			exitApp();
		}

		@Override
		public void onConfirm() {
			installApk();
		}

		UpdateManager getManager() {
			return UpdateManager.this;
		}

	}

	/**
	 * onConfirm registers a dialog listener statically on AskDialogActivity before starting it,
	 * and reads updateInfo, so showUpdateDialog must have stored one first.
	 */
	public class SilentUpdateCallback implements UpdateCallback {

		@Override
		public void onFailure() {

		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onConfirm() {
			AskDialogActivity
					.setListener(new AskDialogCallback(SilentUpdateCallback.this));
			Intent intent = new Intent(context, AskDialogActivity.class);
			intent.putExtra(AskDialogActivity.EXTRA_MESSAGE,
					updateInfo.getDescription());
			context.startActivity(intent);
		}

		UpdateManager getManager() {
			return UpdateManager.this;
		}

	}

	/**
	 * Lets the user skip: failure only shows a toast and cancel does nothing.
	 */
	public class UserSelectCallback implements UpdateCallback {

		@Override
		public void onFailure() {
			Toast.makeText(context, context.getString(R.string.update_failed),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onConfirm() {
			installApk();
		}

	}

	Context context;

	UpdateInfo updateInfo;

	private UpdateCallback callback;

	private boolean busy = false;

	/**
	 * Default download target; buildApkPath can replace it, and installApk reads whatever value is
	 * current.
	 */
	private String apkPath = Environment.getExternalStorageDirectory()
			.getPath() + File.separator + "ansou.apk";

	private static UpdateManager instance;

	private UpdateManager(Context context) {
		this.context = context;
	}

	public void setCallback(UpdateCallback callback) {
		this.callback = callback;
	}

	public static UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		return new UpdateManager(context);
	}

	/**
	 * Stores uc as the callback before sending, so selectCallback uses it instead of the
	 * mode-based default for this result.
	 */
	public void checkUpdate(UpdateCallback uc, boolean forceNew,
			boolean forceUpdate) {
		this.callback = uc;
		HttpRequest request = new HttpRequest();
		UrlBuilder ub = new UrlBuilder();
		ub.setBaseUrl("http://app.shop.example/shop/mobile/index.php?m=default&c=appuser&a=version");
		request.setUrlBuilder(ub);
		request.setParserName(UpdateInfoParser.class.getName());
		RequestManager.sendRequest(context, createSuccessListener(forceNew,
				forceUpdate), createErrorListener(), request);
	}

	private Listener<Object> createSuccessListener(boolean forceNew,
			boolean forceUpdate) {
		return new VersionSuccessListener(this, forceNew, forceUpdate);
	}

	private ErrorListener createErrorListener() {
		return new VersionErrorListener(this);
	}

	public void showUpdateDialog(UpdateInfo updateInfo, boolean forceUpdate) {
		if (updateInfo == null) {
			return;
		}
		this.updateInfo = updateInfo;
		ConfirmDialog dialog = new ConfirmDialog(context, context
				.getString(R.string.update),
				this.updateInfo.getDescription());
		dialog.setListener(new ShowUpdateListener(this));
		dialog.show();
	}

	/**
	 * If the download cannot start, failure handling runs at once; with no preset callback a
	 * forced update then gets a toast and a retry.
	 */
	void downloadApk(UpdateInfo updateInfo) {
		DownloadMgr downloadMgr = new DownloadMgr(context,
				context.getString(R.string.app_name), null);
		downloadMgr.setShowNotification(true);
		downloadMgr.setProgressListener(new DownloadProgressListener(this, updateInfo));
		if (!downloadMgr.startDownload(updateInfo.getDownloadUrl(), apkPath)) {
			selectCallback(updateInfo.getMode()).onFailure();
		}
	}

	/**
	 * The name is the two codes joined: versionCode "12" and updateCode "3" give 123.apk in the
	 * external storage root.
	 */
	private void buildApkPath(String versionCode, String updateCode) {
		apkPath = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + versionCode + updateCode + ".apk";
		LaowaLog.logDebug("Fly", " mApkPath" + apkPath);
	}

	UpdateCallback selectCallback(UpdateMode mode) {
		UpdateCallback callback = null;

		// A preset callback takes precedence, so the mode is only consulted when none was given.
		if (this.callback != null) {
			callback = this.callback;
		} else {
			switch (mode) {
			case USER_SELECT:
				callback = new UserSelectCallback();
				break;
			case FORCE_UPDATE:
				callback = new ForceUpdateCallback();
				break;
			case SILENT_UPDATE:
				callback = new SilentUpdateCallback();
				break;
			}
		}

		return callback;
	}

	final void installApk() {
		File apkFile = new File(apkPath);
		// Nothing happens if the download never produced the file.
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent();
		// The context need not be an Activity, and starting an activity from another kind of
		// context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	final void exitApp() {
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		System.exit(0);
	}

}
