/*
 * Bind request for one vehicle. When the server call succeeds, it shows a confirmation toast,
 * tells the originating CallRecordAdapter that the vehicle is added, and asks the vehicle list
 * screen to refresh.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.activity.VehicleListActivity;
import com.solnorix.android.request.BindVehicleTask;

final class AddVehicleTask extends BindVehicleTask {
    final AddVehicleCallback parent;
    final long vehicleId;

    AddVehicleTask(AddVehicleCallback parent, Activity activity, long vehicleId) {
        super(activity);
        this.parent = parent;
        this.vehicleId = vehicleId;
    }

    @Override
    protected final void onSucceed(Void result1) {
        // The base success handling runs first, before the local UI updates below.
        super.onSucceed(result1);
        Toast.makeText(activity, "添加成功！", Toast.LENGTH_SHORT).show();
        parent.parent.controller.markVehicleAdded(vehicleId);
        VehicleListActivity.requestRefresh();
    }
}
