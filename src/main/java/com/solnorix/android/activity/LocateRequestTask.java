/*
 * Locate request whose success path puts the returned Payment at the top of the location record
 * list, redraws that list, shows a short toast and asks the vehicle list to refresh.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.adapter.LocationRecordAdapter;
import com.solnorix.android.model.Payment;
import com.solnorix.android.request.LocateVehicleTask;

final class LocateRequestTask extends LocateVehicleTask {
    final LocateConfirmListener parent;

    LocateRequestTask(LocateConfirmListener locateconfirmlistener, Activity activity) {
        super(activity);
        parent = locateconfirmlistener;
    }

    @Override
    protected final void onSucceed(Payment obj) {
        Payment payment = obj;
        super.onSucceed(payment);
        // Reaches the record adapter through the confirm listener and then the count task, since
        // each holds the object that created it.
        LocationRecordAdapter locationrecordadapter = parent.parent.activity.recordAdapter;
        locationrecordadapter.records.add(0, payment);
        locationrecordadapter.notifyDataSetChanged();
        Toast.makeText(parent.parent.activity, "定位成功！", Toast.LENGTH_SHORT).show();
        VehicleListActivity.requestRefresh();
    }
}
