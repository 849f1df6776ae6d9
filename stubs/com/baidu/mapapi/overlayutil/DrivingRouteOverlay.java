// Stand-in for the Baidu map SDK's driving route overlay helper: a start marker, an end marker and one line through
// the way points of every step of a DrivingRouteLine.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** Icon of the start marker; null = the map's default. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Icon of the end marker; null = the map's default. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker()));
        }
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker()));
        }
        List<LatLng> points = new ArrayList<LatLng>();
        if (routeLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(0xAA3A5FCD));
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
