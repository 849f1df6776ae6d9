// Stand-in for the Baidu map SDK's overlay helper: puts a group of overlays on a map, takes them off, and zooms the
// map to show them all.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    BaiduMap baiduMap;
    private List<OverlayOptions> overlayOptions;
    List<Overlay> overlays = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /** The overlays this group puts on the map. */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        if (baiduMap == null) {
            return;
        }
        removeFromMap();
        overlayOptions = getOverlayOptions();
        if (overlayOptions == null) {
            return;
        }
        for (OverlayOptions option : overlayOptions) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        if (baiduMap == null) {
            return;
        }
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves and zooms the map so that every point of the group is in view. */
    public void zoomToSpan() {
        if (baiduMap == null || overlayOptions == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (OverlayOptions option : overlayOptions) {
            if (option instanceof MarkerOptions) {
                builder.include(((MarkerOptions) option).getPosition());
            } else if (option instanceof PolylineOptions && ((PolylineOptions) option).getPoints() != null) {
                for (LatLng point : ((PolylineOptions) option).getPoints()) {
                    builder.include(point);
                }
            }
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /** True when the marker belongs to this group. */
    boolean owns(Marker marker) {
        return overlays.contains(marker);
    }
}
