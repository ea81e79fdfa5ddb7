/*
 * Advances a banner pager by one page per handled message, wrapping past the end, and sets the
 * title text to the matching banner's name.
 */
package com.rensavio.laowa.util.view;

import android.os.Handler;
import android.os.Message;

import com.rensavio.laowa.model.home.bean.Banner;

class BannerHandler extends Handler {

    final ViewPagerWrapper wrapper;

    BannerHandler(ViewPagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        wrapper.currentIndex++;
        // The modulo wraps the index: with 3 pages, index 3 shows page 0; the adapter count and
        // banner list size must both be nonzero.
        wrapper.viewPager.setCurrentItem(wrapper.currentIndex % wrapper.viewPager.getAdapter().getCount());
        wrapper.titleView.setText(((Banner) wrapper.banners.get(wrapper.currentIndex % wrapper.banners.size())).getmName());
    }
}
