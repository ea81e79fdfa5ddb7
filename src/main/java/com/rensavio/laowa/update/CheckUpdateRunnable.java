package com.rensavio.laowa.update;

class CheckUpdateRunnable implements Runnable {

    final DownloadTask task;

    CheckUpdateRunnable(DownloadTask dt) {
        this.task = dt;
    }

    @Override
    public void run() {
        task.startDownload();
    }
}
