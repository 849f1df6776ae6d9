// Stand-in for the Baidu map SDK: makes MapStatusUpdates.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        if (status == null) {
            return null;
        }
        return new MapStatusUpdate(status.target, status.zoom, null);
    }

    /** Moves the centre, keeps the zoom. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        if (target == null) {
            return null;
        }
        return new MapStatusUpdate(target, Float.NaN, null);
    }

    /** Centres on the box and picks the largest zoom at which it fits the view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        if (bounds == null) {
            return null;
        }
        return new MapStatusUpdate(null, Float.NaN, bounds);
    }
}
