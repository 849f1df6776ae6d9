/*
 * A tap on the bound view hands the stored VehicleOperateActivity and index 2 to its static
 * returnOperation, and nothing else runs in this listener.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * Selects mode 2; otherwise the same as the mode 0 handler.
 */
final class VehicleOperateLocateClick implements android.view.View.OnClickListener {

    VehicleOperateLocateClick(VehicleOperateActivity vehicleoperateactivity) {
        super();
        this.activity = vehicleoperateactivity;
    }

    @Override
    public final void onClick(View view) {
        VehicleOperateActivity.returnOperation(activity, 2);
    }

    final VehicleOperateActivity activity;
}
