/*
 * Supplies the pages of a swipeable banner pager, with one full-size ImageView for each Banner in
 * the list. The pager asks instantiateItem to build and attach a page, then uses the returned view
 * as that page's key. So isViewFromObject is an identity check, and destroyItem removes that same
 * view. Images load through the shared ImageLoader singleton.
 */
package com.rensavio.laowa.model.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensavio.laowa.model.home.bean.Banner;
import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter {
    private ArrayList<Banner> banners;
    private Context context;
    private ImageLoader imageLoader;

    public BannerAdapter(Context context, ArrayList<Banner> banners) {
        this.context = context;
        this.banners = banners;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return banners != null ? banners.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the page view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(imageView);
        // FIT_XY stretches the image to fill the page in both directions and ignores its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // position must be below getCount(); with a null list the count is zero, so this is never
        // reached.
        imageLoader.displayImage(banners.get(position).getmImage(), imageView, ImageOptions.SIMPLE_DISPLAY_OPTIONS);

        return imageView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

}
