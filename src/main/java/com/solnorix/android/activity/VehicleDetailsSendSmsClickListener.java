/*
 * Opens SendSmsActivity for the current vehicle. The "driverInfo" extra joins vehicleId and
 * vehicleCode with a comma, so 42 and "A1" give "42,A1". The "vehicleId" extra carries the id
 * alone as a string.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class VehicleDetailsSendSmsClickListener implements android.view.View.OnClickListener {
    final VehicleDetailsActivity activity;

    VehicleDetailsSendSmsClickListener(VehicleDetailsActivity vehicledetailsactivity) {
        activity = vehicledetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SendSmsActivity.class);
        String driverInfo = String.valueOf(activity.vehicleId).concat(",").concat(activity.vehicleCode);
        intent.putExtra("driverInfo", driverInfo);
        intent.putExtra("vehicleId", String.valueOf(activity.vehicleId));
        activity.startActivity(intent);
    }
}
