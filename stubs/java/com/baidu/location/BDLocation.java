// Stand-in for the Baidu location SDK's BDLocation: one position fix in bd09ll.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The setting gives no accuracy, so the fix has radius 0. */
    public float getRadius() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
