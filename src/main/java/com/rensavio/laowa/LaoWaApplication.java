/*
 * Process-wide startup: the application's onCreate runs before any activity and initializes the
 * request manager, the image loader, screen metrics and the Baidu map SDK in that order.
 */
package com.rensavio.laowa;

import android.app.Application;

import com.rensavio.laowa.net.RequestManager;
import com.rensavio.laowa.util.AppUtils;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class LaoWaApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        initModules();
    }

    private void initModules() {
        RequestManager.initialize(this);

        initImageLoader();

        AppUtils.initScreenMetrics(this);

        SDKInitializer.initialize(this);
    }

    private void initImageLoader() {
        // Memory cache is an LRU capped at 5 MB (5 * 1024 * 1024 = 5,242,880 bytes) holding one
        // size per image; disk cache is limited to 50 MB or 100 files; LIFO order loads the most
        // recently requested images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                .memoryCacheSize(5 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // ImageLoader is a singleton, so this configuration applies app-wide and must be set
        // before any other code loads images through it.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
