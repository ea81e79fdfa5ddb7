// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map's centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    /** null: keep the centre. */
    private final LatLng target;
    /** NaN: keep the zoom. */
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, Float.isNaN(zoom) ? status.zoom : zoom);
    }
}
