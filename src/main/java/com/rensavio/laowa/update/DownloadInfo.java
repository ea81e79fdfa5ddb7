/*
 * Read-only holder of one byte range and the DownloadMgr that receives its messages; DownloadTask
 * builds one spanning 0 to -1, meaning the whole file.
 */
package com.rensavio.laowa.update;

/**
 * 下载区间 [startPosition, endPosition]，endPosition 为 -1 时下载到文件末尾；
 * listener 接收下载线程的进度和结果消息。
 */
class DownloadInfo {

	private long startPosition;

	private long endPosition;

	private DownloadMgr listener;

	DownloadInfo(long startPosition, long endPosition, DownloadMgr listener) {
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.listener = listener;
	}

	long getStartPosition() {
		return startPosition;
	}

	long getEndPosition() {
		return endPosition;
	}

	DownloadMgr getListener() {
		return listener;
	}
}
