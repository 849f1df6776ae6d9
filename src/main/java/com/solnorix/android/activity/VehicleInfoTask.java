/*
 * Shows the fetched vehicle on VehicleDetailsActivity and keeps it in vehicleDetail, which
 * ShowMapClickListener reads later. If the activity is still loading, it requests the location
 * page at pageIndex and then ends loading, so locations load after the vehicle info.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Vehicle;

/**
 * 得到车辆的信息
 */
final class VehicleInfoTask extends VehicleDetailRequest {
    final VehicleDetailsActivity activity;

    VehicleInfoTask(VehicleDetailsActivity vehicledetailsactivity, Activity host) {
        super(host);
        activity = vehicledetailsactivity;
    }

    @Override
    protected final void onSucceed(Vehicle o) {
        Vehicle vehicle = o;
        super.onSucceed(vehicle);
        activity.showVehicleDetail(vehicle);
        activity.vehicleDetail = vehicle;
        if (activity.loading) {
            activity.loadLocations(activity.pageIndex);
            activity.stopLoading();
        }
    }
}
