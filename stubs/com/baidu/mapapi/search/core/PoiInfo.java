// Stand-in for the Baidu search SDK: one point of interest of a POI answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
}
