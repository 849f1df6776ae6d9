// Stand-in for the Baidu map SDK: converts between map points and MapView pixels, linearly around the current map
// status: the target sits at the view's centre and one pixel spans 360 / (256 * 2^zoom) degrees of longitude (that
// times cos(target latitude) of latitude). No tiles are involved.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    static double lngDegreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    static double latDegreesPerPixel(float zoom, double latitude) {
        return lngDegreesPerPixel(zoom) * Math.max(0.01, Math.cos(Math.toRadians(latitude)));
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        LatLng target = map.target;
        double x = map.view.getWidth() / 2.0 + (latLng.longitude - target.longitude) / lngDegreesPerPixel(map.zoom);
        double y = map.view.getHeight() / 2.0 - (latLng.latitude - target.latitude) / latDegreesPerPixel(map.zoom, target.latitude);
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        LatLng target = map.target;
        double lng = target.longitude + (point.x - map.view.getWidth() / 2.0) * lngDegreesPerPixel(map.zoom);
        double lat = target.latitude - (point.y - map.view.getHeight() / 2.0) * latDegreesPerPixel(map.zoom, target.latitude);
        return new LatLng(lat, lng);
    }
}
