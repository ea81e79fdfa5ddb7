// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding answers from the settings baidu.address and baidu.city.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

/**
 * reverseGeoCode answers NO_ERROR, on the main thread, with the point asked about and the address
 * and city the system properties {@code baidu.address} and {@code baidu.city} give.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location,
            System.getProperty("baidu.address"), System.getProperty("baidu.city"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
