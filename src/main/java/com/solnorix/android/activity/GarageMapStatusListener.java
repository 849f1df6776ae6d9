package com.solnorix.android.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Logger;

final class GarageMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final OnlineGarageActivity activity;

    GarageMapStatusListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        Logger.debug(OnlineGarageActivity.TAG, "onMapStatusChangeStart");
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        Logger.debug(OnlineGarageActivity.TAG, "onMapStatusChange");
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        Logger.debug(OnlineGarageActivity.TAG, "onMapStatusChangeFinish");

        // Starts the location client only while no address has been picked through region
        // selection.
        if (RegionSelection.getSelectedAddress() == null) {
            activity.locationClient.start();
        }

        // Converts the screen corners of the map area to coordinates. Either result may be null,
        // which is checked below.
        activity.boundsStart = activity.baiduMap.getProjection().fromScreenLocation(new Point(activity.mapLeft, activity.mapTop));
        activity.boundsEnd = activity.baiduMap.getProjection().fromScreenLocation(new Point(activity.mapRight, activity.mapBottom));

        if (activity.boundsStart != null && activity.boundsEnd != null) {

            // The first settle only records the top-left corner as the cursor and loads
            // nothing.
            if (activity.cursorLatLng == null) {
                activity.cursorLatLng = activity.boundsStart;
            } else {
                // Reloads only when the top-left corner has moved more than 0.02 degrees in
                // longitude or latitude from the cursor; smaller pans keep the current results.
                // While a vehicle's tip is shown (autoLoad off), the centring on its marker keeps it.
                // The cursor is moved first, so later comparisons start from this view.
                if (activity.autoLoad && (Math.abs(activity.cursorLatLng.longitude - activity.boundsStart.longitude) > 0.02
                        || Math.abs(activity.cursorLatLng.latitude - activity.boundsStart.latitude) > 0.02
                        )) {

                    activity.cursorLatLng = activity.boundsStart;
                    activity.hideTipView();
                    activity.hideVehicleListContainer();
                    activity.resetListToggle();
                    activity.exitListMode();
                    activity.stopLoading();
                    activity.loadVehicles(activity.boundsStart, activity.boundsEnd, activity.pageNumber);
                }
            }
        }
    }

}
