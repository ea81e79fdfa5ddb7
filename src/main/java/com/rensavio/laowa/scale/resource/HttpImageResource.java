/*
 * Image resource backed by a list of addresses. size is the list length, and displayImage hands
 * the address at a position to the shared ImageLoader with the common display options, a listener
 * that drives the loading layout, and one that relays progress to the handler.
 */
package com.rensavio.laowa.scale.resource;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rensavio.laowa.util.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Images given by their http addresses.
 */
class HttpImageResource extends BaseImageResource {

	private ArrayList<Object> paths;

	HttpImageResource(List<?> paths) {
		// Copied, so later changes to the caller's list do not change the page count.
		this.paths = new ArrayList<Object>(paths);
	}

	@Override
	public int size() {
		return paths.size();
	}

	@Override
	public void displayImage(Context ctx, ImageView iv, int position, ProgressBar progress, Handler handler,
			LinearLayout loadingLayout) {
		progress.setProgress(0);
		// String.valueOf accepts any element type; a null element becomes the text "null".
		ImageLoader.getInstance().displayImage(String.valueOf(paths.get(position)), iv, ImageOptions.SIMPLE_DISPLAY_OPTIONS,
				new HttpImageLoadingListener(loadingLayout), new HttpImageProgressListener(handler));
	}
}
