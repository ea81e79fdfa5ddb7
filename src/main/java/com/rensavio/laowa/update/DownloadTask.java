/*
 * Downloads one range of a url into a local file on a worker thread. The url is encoded before
 * loading; postTask then requests the range, writes bytes from the range start, reports each new
 * whole percent and finally sends finished to the DownloadMgr. retry counts attempts and, after
 * MAX_RETRY of them, sends failed instead of sleeping and starting a new thread.
 */
package com.rensavio.laowa.update;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务：在后台线程把 downloadInfo 的区间写入目标文件，
 * 进度和结果以消息发给 DownloadMgr，出错时重试。
 */
class DownloadTask {

	private static final int MAX_RETRY = 3;

	final DownloadMgr mgr;

	final String url;

	final String destPath;

	DownloadInfo downloadInfo;

	URL sourceUrl;

	long downloadedBytes;

	private boolean allowUserInteraction;

	private int retryCount = 0;

	DownloadTask(DownloadMgr mgr, String url, String destPath) {
		this.mgr = mgr;
		this.url = url;
		this.destPath = destPath;
		// 整个文件一个区间
		downloadInfo = new DownloadInfo(0, -1, mgr);
	}

	void startDownload() {
		new UrlLoadTask(this, UrlEncoder.encode(url)).run();
	}

	/**
	 * 连接时是否允许认证等用户交互
	 */
	void authorize(boolean allow) {
		allowUserInteraction = allow;
	}

	void postTask(long start, long end, DownloadMgr listener) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) sourceUrl.openConnection();
		conn.setAllowUserInteraction(allowUserInteraction);
		// A negative end leaves the range open: start 0 and end -1 send bytes=0-, the whole file.
		conn.setRequestProperty("Range", "bytes=" + start + "-" + (end < 0 ? "" : String.valueOf(end)));
		InputStream in = conn.getInputStream();
		long total = conn.getContentLength();
		RandomAccessFile file = new RandomAccessFile(destPath, "rw");
		file.seek(start);
		byte[] buffer = new byte[8192];
		int percent = -1;
		int len;
		while ((len = in.read(buffer)) != -1) {
			file.write(buffer, 0, len);
			downloadedBytes += len;
			// 百分比变化时才更新进度
			if (percent != (int) (downloadedBytes * 100 / total)) {
				percent = (int) (downloadedBytes * 100 / total);
				listener.obtainMessage(DownloadMgr.MSG_PROGRESS, percent, 0).sendToTarget();
			}
		}
		// Cuts the file to what was written, dropping bytes left over from an earlier, longer file
		// at the same path.
		file.setLength(start + downloadedBytes);
		file.close();
		in.close();
		conn.disconnect();
		listener.sendEmptyMessage(DownloadMgr.MSG_FINISHED);
	}

	/**
	 * 等待 delay 毫秒后重新下载，超过 MAX_RETRY 次则通知失败
	 */
	void retry(int delay) {
		// Pre-increment: with MAX_RETRY 3 the fourth call sends failed, so at most three delayed
		// restarts happen.
		if (++retryCount > MAX_RETRY) {
			mgr.sendEmptyMessage(DownloadMgr.MSG_FAILED);
			return;
		}
		SystemClock.sleep(delay);
		new Thread(new StartDownloadRunnable(this)).start();
	}
}
