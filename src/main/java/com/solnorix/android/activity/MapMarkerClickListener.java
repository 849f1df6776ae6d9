/*
 * Shows an info window, built from a given view, above one specific marker when that marker is
 * tapped. Tapping the window hides it again.
 */
package com.solnorix.android.activity;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

final class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MapLocationActivity activity;

    final Marker marker;

    final View view;

    MapMarkerClickListener(MapLocationActivity activity, Marker marker, View view) {
        this.activity = activity;
        this.marker = marker;
        this.view = view;
    }

    @Override
    public final boolean onMarkerClick(Marker clicked) {
        if (clicked == this.marker) {
            LatLng position = this.marker.getPosition();
            Point point = this.activity.ba.getProjection().toScreenLocation(position);
            // Screen y grows downward, so subtracting 47 pixels moves the anchor up. The point is
            // then converted back to map coordinates for the window.
            point.y -= 47;
            LatLng ll = this.activity.ba.getProjection().fromScreenLocation(point);
            InfoWindow window = new InfoWindow(BitmapDescriptorFactory.fromView(this.view),
                    ll, 0, new MapInfoWindowClickListener(this));
            this.activity.ba.showInfoWindow(window);
        }
        // The listener returns false every time, whether or not the tapped marker matched.
        return false;
    }
}
