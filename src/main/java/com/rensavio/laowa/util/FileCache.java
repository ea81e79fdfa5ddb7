/*
 * Container for a disk-cache record: directory, last-use time per file, and atomic size and count
 * counters.
 */
package com.rensavio.laowa.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {

	/**
	 * 磁盘缓存：大小和文件数由 CacheSizeTask 统计
	 */
	static class DiskCache {
		File cacheDir;
		Map<File, Long> lastUsageDates = new HashMap<File, Long>();
		AtomicLong cacheSize = new AtomicLong();
		AtomicInteger cacheCount = new AtomicInteger();

		long getBitmapSize(File file) {
			// A cached file's size is its length on disk in bytes.
			return file.length();
		}
	}
}
