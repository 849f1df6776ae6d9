/*
 * Hides the map's info window when a popup opened from the search POI overlay is tapped, reaching
 * the map through the overlay's activity.
 */
package com.solnorix.commons.activity;

import com.baidu.mapapi.map.InfoWindow;

final class PoiOverlayInfoWindowListener implements InfoWindow.OnInfoWindowClickListener {

    final PoiSearchActivity.SearchPoiOverlay owner;

    PoiOverlayInfoWindowListener(PoiSearchActivity.SearchPoiOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick() {
        owner.activity.baiduMap.hideInfoWindow();
    }
}
