package com.rensavio.laowa.map;

/**
 * A fixed bd09ll coordinate: the target the map is centred on before any location fix arrives.
 */
class Coordinate {
    /**
     * Both values are 0.0 until their setters run.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
