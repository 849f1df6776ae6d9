/*
 * Receives route-plan results for PoiSearchActivity and acts only on driving results. It draws the
 * first route as the activity's single route overlay and closes the loading dialog.
 */
package com.solnorix.commons.activity;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

final class PoiRouteResultListener implements OnGetRoutePlanResultListener {

    final PoiSearchActivity activity;

    PoiRouteResultListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetWalkingRouteResult(WalkingRouteResult result) {
        // 步行线路
    }

    @Override
    public final void onGetTransitRouteResult(TransitRouteResult result) {
        // 公交线路
    }

    @Override
    public final void onGetDrivingRouteResult(DrivingRouteResult result) {
        // 驾车线路
        if (result == null || result.error==SearchResult.ERRORNO.RESULT_NOT_FOUND){
            if(activity.loadingDialog !=null && activity.loadingDialog.isShowing()){
                activity.loadingDialog.dismiss();
            }
            return;
        }
        if(result.error==SearchResult.ERRORNO.NO_ERROR){
            DrivingRouteOverlay routeOverlay = activity.new DriveRouteOverlay();
            // The activity keeps one route overlay at a time, so the previous one is removed
            // before the new one takes its place in activity.routeOverlay.
            if( activity.routeOverlay != null) {
                activity.routeOverlay.removeFromMap();
            }
            activity.routeOverlay = routeOverlay;
            // Only the first returned route line is drawn.
            routeOverlay.setData(result.getRouteLines().get(0));
            routeOverlay.removeFromMap();
            routeOverlay.addToMap();
            routeOverlay.zoomToSpan();
        }
        // This is reached for NO_ERROR and for every other error code except not-found, so the
        // dialog closes whether or not a route was drawn.
        if(activity.loadingDialog !=null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
    }
}
