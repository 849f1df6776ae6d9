/*
 * Shared call-button listener for vehicle rows. It reads the Record that getView placed in the
 * clicked view's tag and passes its flag, id and driver identity, with VehicleTab.CAMMV, to
 * CallHelper.makeCall on the adapter's activity.
 */
package com.solnorix.android.adapter;

import android.view.View;

import com.solnorix.android.model.Record;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;

final class VehicleCallClickListener implements View.OnClickListener {

    final LocatableVehicleListAdapter adapter;

    VehicleCallClickListener(LocatableVehicleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Record vehicle = (Record) view.getTag();
        CallHelper.makeCall(vehicle.isFlagged(), VehicleTab.CAMMV, vehicle.getId(),
                vehicle.getDriverIdentity(), adapter.activity);
    }
}
