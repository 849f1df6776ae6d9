// Stand-in for the Baidu search SDK: answer of a point-to-address search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(ERRORNO error, LatLng location, AddressComponent addressDetail) {
        super(error);
        this.location = location;
        this.addressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Null when no address was found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
