package com.rensavio.laowa.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示选项：内存和磁盘缓存
 */
public class ImageOptions {
	public static final DisplayImageOptions SIMPLE_DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
}
