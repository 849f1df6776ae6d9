/*
 * Keeps one VehicleOperateActivity from construction and, on each tap, passes it with index 1 to
 * the static returnOperation; the listener holds no other state.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * Selects mode 1; otherwise the same as the mode 0 handler.
 */
final class VehicleOperateSmsClick implements android.view.View.OnClickListener {

    VehicleOperateSmsClick(VehicleOperateActivity vehicleoperateactivity) {
        super();
        this.activity = vehicleoperateactivity;
    }

    @Override
    public final void onClick(View view) {
        VehicleOperateActivity.returnOperation(activity, 1);
    }

    final VehicleOperateActivity activity;
}
