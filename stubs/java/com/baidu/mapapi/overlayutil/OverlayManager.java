// Stand-in for the Baidu map SDK's sample overlayutil OverlayManager: puts a route on a BaiduMap.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.Arrays;

/**
 * Draws the route line with a start and an end marker; a null marker icon shows the default marker.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    RouteLine routeLine;

    OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        if (routeLine == null) {
            return;
        }
        baiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(routeLine.getStarting(), routeLine.getTerminal())));
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting()).icon(getStartMarker()));
        baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal()).icon(getTerminalMarker()));
    }

    /** Centres the map on the route at the largest zoom that still shows both ends. */
    public void zoomToSpan() {
        if (routeLine == null) {
            return;
        }
        LatLng start = routeLine.getStarting();
        LatLng end = routeLine.getTerminal();
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        float zoom = baiduMap.getMaxZoomLevel();
        if (span > 0) {
            // Zoom is log2 of 360° over the wider span, floored and capped at the map's maximum: a
            // 0.5° span gives floor(log2 720) = 9. The SDK's sample fits the bounds of all its
            // overlays instead.
            zoom = (float) Math.min(zoom, Math.floor(Math.log(360 / span) / Math.log(2)));
        }
        LatLng centre = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(centre, zoom));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
