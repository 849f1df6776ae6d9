// Stand-in for the Baidu map SDK: a line overlay through points (kept, not drawn).
package com.baidu.mapapi.map;

import java.util.List;

import com.baidu.mapapi.model.LatLng;

public final class Polyline extends Overlay {

    List<LatLng> points;
    int color;
    int width;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
