/*
 * Hides the map's info window when the popup opened by BMapMarkerClickListener is tapped, reaching
 * the map through that listener's activity.
 */
package com.solnorix.commons.activity;

import com.baidu.mapapi.map.InfoWindow;

final class BMapInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final BMapMarkerClickListener owner;

    BMapInfoWindowClickListener(BMapMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
