/*
 * One shared set of image-loader options, built once at class load, that caches each image in
 * memory and on disk.
 */
package com.rensavio.laowa.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rensavio.laowa.R;

/**
 * 图片显示选项：内存和磁盘缓存，加载中和加载失败时显示占位图
 */
public class ImageOptions {
	public static final DisplayImageOptions SIMPLE_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageOnLoading(R.drawable.image_loading)
			.showImageOnFail(R.drawable.loading_error)
			.build();
}
