/*
 * Wraps a DownloadTask so its startDownload call can run on another thread.
 */
package com.rensavio.laowa.update;

class StartDownloadRunnable implements Runnable {

    final DownloadTask task;

    StartDownloadRunnable(DownloadTask dt) {
        this.task = dt;
    }

    @Override
    public void run() {
        task.startDownload();
    }
}
