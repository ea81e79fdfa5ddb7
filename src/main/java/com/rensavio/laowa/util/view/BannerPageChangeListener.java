/*
 * On each page selection updates the wrapper's shared state: stores the index, shows that banner's
 * name as title and highlights its dot.
 */
package com.rensavio.laowa.util.view;

import android.support.v4.view.ViewPager;

import com.rensavio.laowa.model.home.bean.Banner;

/**
 * 翻页时标题、圆点和自动翻页的位置跟着变
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ViewPagerWrapper wrapper;

    BannerPageChangeListener(ViewPagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPageSelected(int position) {
        wrapper.currentIndex = position;
        // banners must hold a Banner at every page index, or the lookup or cast throws.
        wrapper.titleView.setText(((Banner) wrapper.banners.get(position)).getmName());
        wrapper.selectDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
