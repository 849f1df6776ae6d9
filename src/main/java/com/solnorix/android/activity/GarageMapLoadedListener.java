/*
 * Once the map has loaded, converts the screen corners (mapLeft, mapTop) and (mapRight, mapBottom)
 * to coordinates, stores them as the activity's bounds, and loads vehicles in that area for the
 * current page.
 */
package com.solnorix.android.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;

/**
 * 地图加载完成后的回调方法，需要加载当前地图可视区域内的车辆。
 */
final class GarageMapLoadedListener implements BaiduMap.OnMapLoadedCallback {

    final OnlineGarageActivity activity;

    GarageMapLoadedListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        activity.boundsStart = activity.baiduMap.getProjection().fromScreenLocation(
                new Point(activity.mapLeft, activity.mapTop));
        activity.boundsEnd = activity.baiduMap.getProjection().fromScreenLocation(
                new Point(activity.mapRight, activity.mapBottom));
        // If either corner converts to null, nothing is loaded and the null values remain in
        // boundsStart and boundsEnd.
        if (activity.boundsStart == null || activity.boundsEnd == null) {
            return;
        }

        OnlineGarageActivity.updateBounds(activity);

        activity.loadVehicles(activity.boundsStart, activity.boundsEnd, activity.pageNumber);
    }
}
