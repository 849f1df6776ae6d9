// Stand-in for the Baidu map SDK: options of a line overlay (at least two points).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points;
    private int color = 0xff000000;
    private int width = 5;
    private Bundle extraInfo;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    Overlay newOverlay() {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("when you add polyline, you must at least supply 2 points");
        }
        Polyline line = new Polyline();
        line.points = new ArrayList<LatLng>(points);
        line.color = color;
        line.width = width;
        line.extraInfo = extraInfo;
        return line;
    }
}
