/*
 * Sends the add-to-garage request once the confirmation dialog is accepted. onStart builds the
 * request from the clicked record and starts AddVehicleTask. That task marks the vehicle as added
 * in the owning CallRecordAdapter when the request succeeds.
 */
package com.solnorix.android.adapter;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

import java.util.HashMap;
import java.util.Map;

final class AddVehicleCallback extends StartStopCallback {
    final AddVehicleClickListener parent;

    AddVehicleCallback(AddVehicleClickListener controller) {
        this.parent = controller;
    }

    @Override
    public final void onStart() {
        Map<String, Object> sparams = new HashMap<String, Object>();
        // The vehicle id sent is the record's parent id, not its own id. The same value goes to
        // the task so it can mark that vehicle after success.
        long parentId = parent.callRecord.getParentId();
        sparams.put("vehicleId", parentId);
        AddVehicleTask addVehicleTask = new AddVehicleTask(this, parent.controller.activity, parentId);
        addVehicleTask.execute(new RequestParams(sparams));
    }

    @Override
    public final void onStop() {
    }
}
