/*
 * On click, passes true, VehicleTab.CAMMV, the vehicle id, the activity's labels and indexes, and
 * the activity itself to CallHelper.makeCallToMobiles.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;

final class VehicleShareClickListener implements android.view.View.OnClickListener {
    final VehicleDetailsActivity activity;

    VehicleShareClickListener(VehicleDetailsActivity vehicledetailsactivity) {
        activity = vehicledetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        CallHelper.makeCallToMobiles(true, VehicleTab.CAMMV, activity.vehicleId, activity.labels, activity.indexes, activity);
    }
}
