/*
 * Handles the result of the vehicle-existence request for AddVehicleActivity. The base task's
 * success handling runs first. A non-null record is then wrapped in a VehicleQueryResult and
 * shown, and a null record takes the path that resets the vehicle fields.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.VehicleExistTask;
import com.solnorix.android.model.Record;
import com.solnorix.android.model.VehicleQueryResult;

final class AddVehicleLoadCallback extends VehicleExistTask
{
    final AddVehicleActivity activity;
    
    AddVehicleLoadCallback(final AddVehicleActivity addVehicleActivity, final Activity activity) {
        super(activity);
        this.activity = addVehicleActivity;
    }
    
    @Override
    protected final void onSucceed(final Record o) {
        final Record record = o;
        super.onSucceed(record);
        if (record != null) {
            AddVehicleActivity.showQueriedVehicle(this.activity, new VehicleQueryResult(record));
            return;
        }
        AddVehicleActivity.resetVehicleInfo(this.activity);
    }
}
