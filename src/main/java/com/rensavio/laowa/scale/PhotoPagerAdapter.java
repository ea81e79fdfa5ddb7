/*
 * Gives the pager one ImageScaleFragment per image of a shared resource. As a page listener
 * reached through DragPageChangeListener, it resets the zoom of the pages beside the newly
 * selected one. getItem records each fragment by position so onPageSelected can find those
 * neighbours. setTapListener must be called before pages are created, because getItem passes the
 * current listener to each new fragment.
 */
package com.rensavio.laowa.scale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import com.rensavio.laowa.scale.resource.BaseImageResource;

import java.util.WeakHashMap;

/**
 * 图片滑动适配器
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

	private BaseImageResource resource;

	private com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener tapListener;

	private static final String TAG = PhotoPagerAdapter.class.getSimpleName();
	
	// 将Fragment缓存起来将对后面执行resetZoom方法有用
	private WeakHashMap<Integer, ImageScaleFragment> fragments;

	public PhotoPagerAdapter(FragmentManager fm, BaseImageResource resource) {
		super(fm);
		this.resource = resource;
		fragments = new WeakHashMap<Integer, ImageScaleFragment>();
	}

	public void setTapListener(com.uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener listener) {
		tapListener = listener;
	}

	@Override
	public int getCount() {
		// The page count follows the resource size, so an empty resource gives no pages.
		return resource.size();
	}

	@Override
	public Fragment getItem(int position) {
		ImageScaleFragment f = ImageScaleFragment.newInstance(resource, tapListener, position);
		// A later getItem for the same position replaces the earlier entry in the map.
		fragments.put(position, f);
		return f;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		// For 5 pages, selecting 0 resets only page 1, selecting 4 resets only page 3, and
		// selecting 2 resets pages 1 and 3; a neighbour that was never created is skipped.
		if (pos > 0) {
			ImageScaleFragment fragment = fragments.get(pos - 1);
			if (fragment != null) {
				fragment.resetZoom();
			}
		}
		if (pos < resource.size() - 1) {
			ImageScaleFragment fragment = fragments.get(pos + 1);
			if (fragment != null) {
				fragment.resetZoom();
			}
		}
	}

    @Override
    public void startUpdate(ViewGroup container) {
    	super.startUpdate(container);
    }
    
    @Override
    public void finishUpdate(ViewGroup container) {
    	super.finishUpdate(container);
    }

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		Log.i(TAG, "setPrimaryItem>>" + position);
	}


}
