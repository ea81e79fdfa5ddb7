// Stand-in for the Baidu map SDK's BaiduMap: the map's status, overlays and my-location data, kept in memory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** The SDK opens on Beijing at zoom 12 until told otherwise. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public float getMaxZoomLevel() {
        return 19;
    }

    /**
     * This returns nothing, unlike the SDK, which returns the added Overlay.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** A plain view has nothing to animate: the change applies at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocationData = null;
        }
    }

    /** The location dot is kept only while the my-location layer is on. */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = myLocationEnabled ? data : null;
    }

    public void clear() {
        overlays.clear();
    }

    /** No info window is ever shown on this map. */
    public void hideInfoWindow() {
    }

    /** A tap on the MapView: the listener gets the map's centre. */
    void onTap() {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(status.target);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
