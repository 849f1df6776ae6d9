/*
 * Runs the vehicle deletion when the confirm dialog reports its stop event. It sends the item's
 * bind id under the "ids" key through a FinishAfterTask tied to the detail activity. The start
 * event does nothing.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

import java.util.HashMap;

final class DeleteConfirmCallback extends StartStopCallback {
    final DeleteVehicleClickListener parent;
    
    DeleteConfirmCallback(DeleteVehicleClickListener deletevehicleclicklistener) {
        super();
        parent = deletevehicleclicklistener;
    }

    @Override
    public final void onStart() {}
    
    @Override
    public final void onStop() {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("ids", parent.activity.item.getBindId());
        (new FinishAfterTask(this, parent.activity)).execute(new RequestParams[] {
            new RequestParams(hashmap)
        });
    }
}
