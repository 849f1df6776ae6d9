/*
 * Once the map has loaded, attaches the activity's result listener and starts a nearby search. The
 * search is centred on centerLatLng, uses the keyword from the launching intent and has a radius
 * value of 10000.
 */
package com.solnorix.commons.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;

final class PoiMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    final PoiSearchActivity activity;

    PoiMapLoadedCallback(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        // The listener is set before searchNearby, so the response already has a handler when it
        // arrives.
        activity.poiSearch.setOnGetPoiSearchResultListener(activity.new PoiResultListener());
        PoiNearbySearchOption o = new PoiNearbySearchOption();
        o.location(activity.centerLatLng);
        o.keyword(activity.getIntent().getStringExtra("keyword"));
        o.radius(10000);
        o.pageCapacity(0);
        activity.poiSearch.searchNearby(o);
    }
}
