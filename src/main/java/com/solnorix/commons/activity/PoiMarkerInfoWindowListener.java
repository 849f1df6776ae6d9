/*
 * Hides the map's info window when a popup opened from a POI result is tapped, reaching the map
 * through the owning PoiResultListener's activity.
 */
package com.solnorix.commons.activity;

import com.baidu.mapapi.map.InfoWindow;

final class PoiMarkerInfoWindowListener implements InfoWindow.OnInfoWindowClickListener {

    final PoiSearchActivity.PoiResultListener owner;

    PoiMarkerInfoWindowListener(PoiSearchActivity.PoiResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
