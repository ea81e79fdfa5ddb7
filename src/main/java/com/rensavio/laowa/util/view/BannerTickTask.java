/*
 * Self-rescheduling runnable: each run sends empty message 0 to the wrapper's handler and posts
 * itself again after INTERVAL_MS, repeating until removed from that handler.
 */
package com.rensavio.laowa.util.view;

/**
 * 每隔 INTERVAL_MS 让 BannerHandler 翻一页
 */
class BannerTickTask implements Runnable {

    final ViewPagerWrapper wrapper;

    BannerTickTask(ViewPagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.handler.sendEmptyMessage(0);
        wrapper.handler.postDelayed(this, ViewPagerWrapper.INTERVAL_MS);
    }
}
