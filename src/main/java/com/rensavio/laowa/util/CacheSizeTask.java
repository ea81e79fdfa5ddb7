/*
 * Scans the owning DiskCache directory once, adding each file's getBitmapSize result, counting
 * files and recording each file's last-modified time in lastUsageDates. The totals are written
 * into cacheSize and cacheCount after the loop. When listFiles returns null, nothing is updated.
 */
package com.rensavio.laowa.util;

import java.io.File;

class CacheSizeTask implements Runnable {

    final FileCache.DiskCache owner;

    CacheSizeTask(FileCache.DiskCache diskcache) {
        this.owner = diskcache;
    }

    public void run() {
        int cacheSize = 0;
        int fileCount = 0;
        // access file system
        File cacheDir = this.owner.cacheDir;
        File files[] = cacheDir.listFiles();
        if (files != null) {
            int k = files.length;
            for (int i = 0; i < k; i++) {
                File file = files[i];
                // add size to cache size
                cacheSize += this.owner.getBitmapSize(file);
                fileCount += 1;
                // add file to hashmap
                this.owner.lastUsageDates.put(file, Long.valueOf(file.lastModified()));
            }
            // Set only after the loop, so readers see the totals of a full scan, never a running
            // sum.
            this.owner.cacheSize.set(cacheSize);
            this.owner.cacheCount.set(fileCount);
        }
    }
}
