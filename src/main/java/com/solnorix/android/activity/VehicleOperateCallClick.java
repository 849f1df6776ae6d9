/*
 * Click listener that passes the operate activity and the fixed value 0 to
 * VehicleOperateActivity.returnOperation on every click.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleOperateCallClick implements android.view.View.OnClickListener {

    VehicleOperateCallClick(VehicleOperateActivity vehicleoperateactivity) {
        super();
        this.activity = vehicleoperateactivity;
    }

    @Override
    public final void onClick(View view) {
        VehicleOperateActivity.returnOperation(activity, 0);
    }

    final VehicleOperateActivity activity;
}
