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

/**
 * Pager adapter that shows one full-size image per banner; the page object for each position is
 * the ImageView that instantiateItem creates.
 */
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
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its object only when they are the same view, which holds because
        // instantiateItem returns the ImageView it added.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The view has to be attached to the container before it is returned, or the pager has
        // nothing to show at this position.
        arg0.addView(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // arg1 must be below getCount(); with a null list the count is zero, so this is never
        // reached.
        imageLoader.displayImage(banners.get(arg1).getmImage(), imageView, ImageOptions.SIMPLE_DISPLAY_OPTIONS);

        return imageView;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewGroup) arg0).removeView((View) arg2);
    }

}
