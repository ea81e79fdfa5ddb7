// Stand-in for the Baidu location SDK's LocationClient: the device's position comes from the setting baidu.location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports, on the main thread, the location the system property {@code baidu.location}
 * gives as "lat,lng" (no report without it), then again once per scan span while started.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            // Only scanSpan is read here; mode, coordinate type, address, timeout and direction
            // options change nothing, unlike in the SDK.
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
            String setting = System.getProperty("baidu.location");
            if (setting == null) {
                return;
            }
            String[] latLng = setting.split(",");
            BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    public void stop() {
        handler.removeCallbacks(scan);
    }
}
