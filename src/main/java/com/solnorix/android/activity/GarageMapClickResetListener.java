/*
 * Resets OnlineGarageActivity's marker selection when the map is clicked. The info window is
 * hidden, autoLoad is turned back on so later map moves may reload vehicles again, and the
 * selected marker, if there is one, gets its normal icon and is cleared. POI clicks are not
 * handled.
 */
package com.solnorix.android.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.android.model.OnlineVehicle;
import com.evlatia.common.R;

final class GarageMapClickResetListener implements BaiduMap.OnMapClickListener {

    final OnlineGarageActivity activity;

    GarageMapClickResetListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.baiduMap.hideInfoWindow();
        activity.autoLoad = true;
        if (activity.selectedMarker != null) {
            BitmapDescriptor normalMarkerDescriptor;
            // The normal icon depends on the status string in the marker's extra info: Reservation
            // gets the order icon, and any other status gets the car icon.
            if (activity.selectedMarker.getExtraInfo().getString("status").equals(
                    OnlineVehicle.Status.Reservation.name())) {
                normalMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.btn_order_normal);
            } else {
                normalMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.btn_car_normal);
            }

            activity.selectedMarker.setIcon(normalMarkerDescriptor);
            activity.selectedMarker = null;
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

}
