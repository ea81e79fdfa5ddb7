/*
 * Starts an update download and turns its thread's messages into notification and listener calls.
 * startDownload checks external storage, shows a toast and returns false if it is shared or not
 * mounted, and otherwise runs a DownloadTask on a new thread. Because the handler is bound to the
 * main looper, handleMessage runs on the UI thread: progress messages refresh one ongoing
 * notification when enabled, and finished or failed messages remove it and call the listener.
 */
package com.rensavio.laowa.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.rensavio.laowa.R;

/**
 * 下载管理：检查 SD 卡后在后台线程下载，通知栏显示进度；
 * 下载线程的消息在主线程处理，再回调 DownloadListener。
 */
class DownloadMgr extends Handler {

	static final int MSG_PROGRESS = 1;

	static final int MSG_FINISHED = 2;

	static final int MSG_FAILED = 3;

	/**
	 * One fixed id, so each progress update replaces the same notification and cancel removes it.
	 */
	private static final int NOTIFICATION_ID = 1;

	public interface DownloadListener {
		public void onFinished();

		public void onFailed();
	}

	private Context context;

	private String title;

	private PendingIntent contentIntent;

	private boolean showNotification;

	private DownloadListener listener;

	private NotificationManager notificationManager;

	DownloadMgr(Context context, String title, PendingIntent contentIntent) {
		// Bound to the main looper, so messages sent from the download thread are handled on the
		// UI thread whichever thread built this object.
		super(Looper.getMainLooper());
		this.context = context;
		this.title = title;
		this.contentIntent = contentIntent;
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	void setShowNotification(boolean showNotification) {
		this.showNotification = showNotification;
	}

	void setProgressListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * @return SD 卡不可用时返回 false，不开始下载
	 */
	boolean startDownload(String url, String destPath) {
		String state = Environment.getExternalStorageState();
		// Shared storage is checked before the general not-mounted case so it gets its own toast.
		if (Environment.MEDIA_SHARED.equals(state)) {
			Toast.makeText(context, context.getString(R.string.sdcardisusing),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			Toast.makeText(context, context.getString(R.string.sdcardnotexits),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		new Thread(new StartDownloadRunnable(new DownloadTask(this, url, destPath))).start();
		return true;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_PROGRESS:
			// arg1 为已下载的百分比
			if (showNotification) {
				notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context)
						.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
						.setContentText(msg.arg1 + "%").setContentIntent(contentIntent)
						.setOngoing(true).getNotification());
			}
			break;
		case MSG_FINISHED:
			notificationManager.cancel(NOTIFICATION_ID);
			// setProgressListener must have been called before a download ends, since listener is
			// called without a null check.
			listener.onFinished();
			break;
		case MSG_FAILED:
			notificationManager.cancel(NOTIFICATION_ID);
			listener.onFailed();
			break;
		default:
			break;
		}
	}
}
