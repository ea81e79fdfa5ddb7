// Stand-in for the Baidu map SDK's BitmapDescriptor: an icon for overlays, here the drawable's resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Holds no bitmap, so there is nothing to free. */
    public void recycle() {
    }
}
