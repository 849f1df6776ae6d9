/*
 * Runs the swipe action chosen on a list row, reading the row's vehicle from the adapter items at
 * the given position, cast to OnlineVehicle. Index 0 opens SendSmsActivity with driverInfo
 * "id,plate" and the vehicle id, and index 1 calls its mobile through CallHelper.makeCall with the
 * CAMOV tab. Other indexes do nothing, and it always returns false.
 */
package com.solnorix.android.activity;

import android.content.Intent;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;
import com.solnorix.commons.widget.SwipeMenu;
import com.solnorix.commons.widget.SwipeMenuListView;

final class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final OnlineVehicleListActivity activity;

    SwipeMenuItemClickListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        final OnlineVehicle vehicle = (OnlineVehicle) activity.adapter.getItems().get(position);
        switch (index) {
            case 0:
                // 发短信
                Intent intent = new Intent(activity, SendSmsActivity.class);
                intent.putExtra("driverInfo",
                        String.valueOf(vehicle.getVehicleId()).concat(",").concat(vehicle.getPlateNumber()));
                intent.putExtra("vehicleId", String.valueOf(vehicle.getVehicleId()));
                activity.startActivity(intent);
                break;
            case 1:
                // 拨打电话
                CallHelper.makeCall(false, VehicleTab.CAMOV, vehicle.getVehicleId(),
                        vehicle.getMobile(), activity);
                break;
        }
        return false;
    }
}
