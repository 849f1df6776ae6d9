/*
 * Closes a vehicle's tip when the tip view is tapped. It hides the map info window, turns autoLoad
 * back on so map moves may reload vehicles, and returns the tapped marker to its normal icon,
 * chosen from the status in the Bundle. Any exception is logged rather than thrown.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

final class InfoWindowClickListener implements View.OnClickListener {

    final GarageMarkerClickListener owner;

    final Bundle extras;

    final Marker marker;

    InfoWindowClickListener(
            GarageMarkerClickListener owner,
            Bundle extras,
            Marker marker) {
        this.owner = owner;
        this.extras = extras;
        this.marker = marker;
    }

    @Override
    public final void onClick(View view) {
        // Unlike GarageMapClickResetListener, this listener leaves the activity's selectedMarker
        // set.
        try {
            owner.activity.baiduMap.hideInfoWindow();

            owner.activity.autoLoad = true;

            BitmapDescriptor baseMarkerDescriptor;
            if (extras.getString("status").equals(
                    OnlineVehicle.Status.Reservation.name())) {
                baseMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.btn_order_normal);
            } else {
                baseMarkerDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.btn_car_normal);
            }
            marker.setIcon(baseMarkerDescriptor);
        } catch (Exception e) {
            Logger.error(OnlineGarageActivity.TAG, e.toString());
        }
    }

}
