// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address and city of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(LatLng location, String address, String city) {
        this.location = location;
        this.address = address;
        addressDetail.city = city;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * Only city is set in this stub; the Baidu SDK's AddressComponent also gives province,
     * district and street.
     */
    public static class AddressComponent {
        public String city;
    }
}
