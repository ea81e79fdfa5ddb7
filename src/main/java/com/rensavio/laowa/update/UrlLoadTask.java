/*
 * Parses the target URL for a DownloadTask, resets its progress and starts the transfer over the
 * stored range.
 */
package com.rensavio.laowa.update;

import java.io.IOException;
import java.net.URL;

class UrlLoadTask implements Runnable {

	final String url;

	final DownloadTask owner;

	UrlLoadTask(DownloadTask owner,String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			owner.sourceUrl = new URL(url);
			owner.downloadedBytes = 0L;
			owner.authorize(false);
			owner.postTask(owner.downloadInfo.getStartPosition(), owner.downloadInfo.getEndPosition(), owner.downloadInfo.getListener());
		} catch (IOException e) {
			// MalformedURLException is an IOException, so a bad URL also ends up in retry(0).
			owner.retry(0);
			e.printStackTrace();
		}
	}
	
}
