/*
 * A map click listener for OnlineGarageActivity that does nothing: plain map clicks are ignored
 * and POI clicks return false.
 */
package com.solnorix.android.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class GarageMapClickListener implements BaiduMap.OnMapClickListener {

    final OnlineGarageActivity activity;

    GarageMapClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

}
