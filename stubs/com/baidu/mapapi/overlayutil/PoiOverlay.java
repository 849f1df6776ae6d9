// Stand-in for the Baidu map SDK's POI overlay helper: one marker per POI of a search answer (extra info "index" =
// its position in the answer); a tap on one calls onPoiClick(index).
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay extends OverlayManager {

    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        List<PoiInfo> pois = poiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            if (pois.get(i).location == null) {
                continue;
            }
            Bundle extra = new Bundle();
            extra.putInt("index", i);
            options.add(new MarkerOptions().position(pois.get(i).location).title(pois.get(i).name).extraInfo(extra));
        }
        return options;
    }

    /** Called with the index of the tapped POI; true when handled. */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!owns(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }
}
