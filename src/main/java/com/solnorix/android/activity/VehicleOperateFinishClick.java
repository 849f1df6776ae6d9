/*
 * Click listener that closes the vehicle operate screen by finishing its activity, taking the user
 * back to the screen below it.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleOperateFinishClick implements android.view.View.OnClickListener {

    VehicleOperateFinishClick(VehicleOperateActivity vehicleoperateactivity) {
        super();
        this.activity = vehicleoperateactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final VehicleOperateActivity activity;
}
