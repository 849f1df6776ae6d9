// Stand-in for the Baidu map SDK: a pop-up shown above a point of the map. MapView shows it as a child view with its
// bottom centre at the point (shifted by yOffset pixels): a view-based window as that view, with its own clicks; an
// image-based window as its source, where a tap goes to the OnInfoWindowClickListener.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final BitmapDescriptor bitmap;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.bitmap = null;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = null;
    }

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.view = null;
        this.bitmap = bitmap;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public LatLng getPosition() {
        return position;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
