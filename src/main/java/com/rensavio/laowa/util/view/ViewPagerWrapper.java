/*
 * Hosts the home banner pager inside a FrameLayout, with a title line under it and a row of dots
 * that has one ImageView per banner. setList replaces the banner list and rebuilds the dots. It
 * also cancels any pending tick and then posts tickTask on handler after INTERVAL_MS. The
 * page-change listener, handler and tick task all get this view, so they share currentIndex,
 * banners and the child views. onDetachedFromWindow removes the pending tick, so no tick runs for
 * a detached view.
 */
package com.rensavio.laowa.util.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.bean.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页横幅：ViewPager 加标题和圆点，定时自动翻到下一页
 */
public class ViewPagerWrapper extends FrameLayout {

    /**
     * 自动翻页的间隔
     */
    static final long INTERVAL_MS = 4000;

    /**
     * Index of the banner now shown. setList resets it to 0 with each new list.
     */
    int currentIndex;
    ViewPager viewPager;
    TextView titleView;
    LinearLayout dotsLayout;
    /**
     * Starts as an empty raw list. setList stores the caller's list reference itself, so later
     * changes the caller makes to that list are seen here.
     */
    List banners = new ArrayList();
    /**
     * A Handler created here binds to the looper of the thread that builds the view, which for an
     * inflated view is normally the main thread. tickTask is posted to it and removed from it.
     */
    final Handler handler = new BannerHandler(this);
    private final Runnable tickTask = new BannerTickTask(this);

    public ViewPagerWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's views as children of this FrameLayout.
        // That is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.common_viewpager, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleView = (TextView) findViewById(R.id.pager_title);
        dotsLayout = (LinearLayout) findViewById(R.id.pager_dots);
        // The listener is set once in the constructor, so it also covers adapters set later
        // through setAdapter.
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /**
     * 显示第一个横幅的标题，每个横幅一个圆点，有横幅时开始自动翻页
     */
    public void setList(ArrayList<Banner> banners) {
        this.banners = banners;
        currentIndex = 0;
        // Cancelling first means repeated setList calls never leave two ticks queued.
        handler.removeCallbacks(tickTask);
        // Dots from the previous list are dropped, so the dot count always equals the new banner
        // count.
        dotsLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(3, 0, 3, 0);
            dotsLayout.addView(dot);
        }
        // With an empty list the layout has no children, so this loop does nothing.
        selectDot(0);
        // For an empty list the old title text stays and no tick is posted, so auto paging stops.
        if (banners.size() > 0) {
            titleView.setText(banners.get(0).getmName());
            handler.postDelayed(tickTask, INTERVAL_MS);
        }
    }

    /**
     * 当前页的圆点高亮
     */
    void selectDot(int position) {
        // Any position outside 0..childCount-1 leaves every dot unselected.
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.wrapper_dot_selected : R.drawable.wrapper_dot_unselected);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The runnable and handler hold this view, so a tick still queued could otherwise run
        // after the view leaves the window.
        handler.removeCallbacks(tickTask);
    }
}
