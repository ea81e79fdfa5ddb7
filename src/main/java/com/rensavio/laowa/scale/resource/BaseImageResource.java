package com.rensavio.laowa.scale.resource;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.Serializable;

/**
 * A set of images shown by position. It travels in fragment arguments, so it holds no Context or
 * View.
 */
public abstract class BaseImageResource implements Serializable {

	/**
	 * Valid positions are 0 to size() - 1.
	 */
	public abstract int size();

	/**
	 * Shows image position in iv; loadingLayout stays visible while it loads, and the progress
	 * goes to handler as message 1 (arg1 = bytes read, arg2 = total).
	 */
	public abstract void displayImage(Context ctx, ImageView iv, int position, ProgressBar progress, Handler handler,
			LinearLayout loadingLayout);
}
