// Stand-in for the Baidu search SDK's GeoCodeResult: the point an address was found at (this stand-in geocodes no addresses).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
