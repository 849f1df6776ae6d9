// Stand-in for the Baidu map SDK: a point of interest drawn on the base map. The stand-in draws no base map, so no
// MapPoi is ever reported to OnMapClickListener.onMapPoiClick.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    private final String name;
    private final LatLng position;

    MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
