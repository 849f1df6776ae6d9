/*
 * Hides the map's info window when the user taps it, reaching the map through the marker listener
 * that created the window.
 */
package com.solnorix.android.activity;

import com.baidu.mapapi.map.InfoWindow;

final class MapInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final MapMarkerClickListener owner;

    MapInfoWindowClickListener(MapMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInfoWindowClick() {
        this.owner.activity.ba.hideInfoWindow();
    }
}
