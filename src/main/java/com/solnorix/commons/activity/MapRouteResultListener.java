/*
 * Receives route-plan answers for MapRouteActivity and uses only the driving ones. On an error or
 * an empty answer it shows the not-found message and leaves the previous route drawn. Otherwise it
 * stores every route line in the activity, replaces the drawn overlay with the first line, zooms
 * to that line and shows its length in whole kilometres.
 */
package com.solnorix.commons.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solnorix.commons.R;

/**
 * Shows the first driving route found on the map with its length, or the not-found message.
 */
final class MapRouteResultListener implements OnGetRoutePlanResultListener {

    final MapRouteActivity activity;

    MapRouteResultListener(MapRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public final void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public final void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result, an error code, a null list of route lines or an empty list all count as
        // not found.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        // searchResults receives all the lines, but only the first one is drawn.
        activity.searchResults.clear();
        activity.searchResults.addAll(result.getRouteLines());
        DrivingRouteLine line = result.getRouteLines().get(0);

        // The old overlay is removed first, so only one route is on the map at a time.
        if (activity.routeOverlay != null) {
            activity.routeOverlay.removeFromMap();
        }
        activity.routeOverlay = new DrivingRouteOverlay(activity.baiduMap);
        activity.routeOverlay.setData(line);
        activity.routeOverlay.addToMap();
        activity.routeOverlay.zoomToSpan();

        // 全程距离（公里）
        activity.routeInfoText.setText("全程约" + Math.round(line.getDistance() / 1000.0) + "公里");
        // This is shown only here, after replanRoute hid it. The text above rounds metres to whole
        // kilometres; for example, 12,600 m gives 13.
        activity.routeInfoView.setVisibility(View.VISIBLE);
    }
}
