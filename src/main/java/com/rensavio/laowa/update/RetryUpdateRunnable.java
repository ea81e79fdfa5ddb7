package com.rensavio.laowa.update;

class RetryUpdateRunnable implements Runnable {

    final DownloadTask task;

    RetryUpdateRunnable(DownloadTask dt) {
        this.task = dt;
    }

    @Override
    public void run() {
        task.startDownload();
    }
}
