/*
 * Opens SendSmsActivity for the vehicle on the details screen, using the same extras format as the
 * list's batch send.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * 发送短信按钮点击事件。
 */
final class OnlineVehicleSendSmsClickListener implements View.OnClickListener {

    final OnlineVehicleDetailsActivity activity;

    OnlineVehicleSendSmsClickListener(OnlineVehicleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SendSmsActivity.class);
        // driverInfo is "id,plate", e.g. vehicle 7 with plate A gives "7,A"; a null plateNumber
        // makes concat throw.
        intent.putExtra("driverInfo",
                String.valueOf(activity.vehicleId).concat(",").concat(activity.plateNumber));
        intent.putExtra("vehicleId", String.valueOf(activity.vehicleId));
        activity.startActivity(intent);
    }
}
