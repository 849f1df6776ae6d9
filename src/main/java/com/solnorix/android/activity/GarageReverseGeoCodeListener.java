/*
 * Handles the reverse-geocode result for the garage map and reloads vehicles for the visible area.
 * When the resolved city, with "市" removed, equals cityInfo's name, it resets paging, clears the
 * shown vehicles and tip view, then loads the new view; otherwise it zooms the map to level 12
 * first and reloads without clearing. Forward geocode results are ignored.
 */
package com.solnorix.android.activity;

import android.graphics.Point;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solnorix.commons.bean.Region;

/**
 * 反向地址解析完成后的回调。
 */
final class GarageReverseGeoCodeListener implements OnGetGeoCoderResultListener {

    final OnlineGarageActivity activity;
    /**
     * Region that decides the same-city branch; when it or its name is null, every result takes
     * the other-city branch.
     */
    final Region cityInfo;

    GarageReverseGeoCodeListener(OnlineGarageActivity activity, Region cityInfo) {
        this.activity = activity;
        this.cityInfo = cityInfo;
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseCodeResult) {
        // A null result or missing address detail ends the callback with nothing reloaded.
        if (reverseCodeResult == null) {
            return;
        }
        final ReverseGeoCodeResult.AddressComponent address = reverseCodeResult.getAddressDetail();
        if (address == null) {
            return;
        }
        // For example a city of "成都市" becomes "成都" and then matches a cityInfo named "成都".
        final String city = address.city;
        // 如果拖动或定位到本市内部则只刷新数据
        if (city != null && cityInfo != null
                && cityInfo.getName() != null
                && city.replace("市", "").equals(cityInfo.getName())) {
            // 获取地图可视区域两角的经纬度
            final LatLng tmpBoundsStart = activity.baiduMap.getProjection().fromScreenLocation(
                    new Point(activity.mapLeft, activity.mapTop));
            final LatLng tmpBoundsEnd = activity.baiduMap.getProjection().fromScreenLocation(
                    new Point(activity.mapRight, activity.mapBottom));
            // cursorLatLng takes the top-left corner before the null check, so it can be set to
            // null here.
            activity.cursorLatLng = tmpBoundsStart;

            if (tmpBoundsStart == null || tmpBoundsEnd == null) {
                return;
            }

            // The page number is reset and the vehicles cleared before loading, so the first page
            // replaces what was shown.
            OnlineGarageActivity.resetPageNumber(activity);

            OnlineGarageActivity.clearVehicles(activity);

            activity.hideTipView();

            OnlineGarageActivity.updateBounds(activity);

            activity.loadVehicles(tmpBoundsStart, tmpBoundsEnd, activity.pageNumber);
        } else {
            // 如果拖动或定位到外市
            activity.mapStatusBuilder.zoom(12);
            final MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(activity.mapStatusBuilder.build());
            // The zoomed status is applied before the corners are read, so the bounds below are
            // read after the zoom request.
            activity.baiduMap.setMapStatus(mapStatusUpdate);

            // 获取地图可视区域两角的经纬度
            final LatLng tmpBoundsStart = activity.baiduMap.getProjection().fromScreenLocation(
                    new Point(activity.mapLeft, activity.mapTop));
            final LatLng tmpBoundsEnd = activity.baiduMap.getProjection().fromScreenLocation(
                    new Point(activity.mapRight, activity.mapBottom));

            if (tmpBoundsStart == null || tmpBoundsEnd == null) {
                return;
            }
            // Unlike the same-city branch, existing vehicles and the tip view are kept; only the
            // page number and bounds are reset before loading.
            OnlineGarageActivity.resetPageNumber(activity);

            OnlineGarageActivity.updateBounds(activity);

            activity.loadVehicles(tmpBoundsStart, tmpBoundsEnd, activity.pageNumber);
        }
    }
}
