/*
 * Confirm callback for the locate dialog: onStart sends the stored vehicleId and mobile map
 * through a LocateRequestTask bound to the count task's activity, and onStop does nothing.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

import java.util.HashMap;

final class LocateConfirmListener extends StartStopCallback {
    final HashMap params;
    final LocationRecordLocateCountTask parent;

    LocateConfirmListener(LocationRecordLocateCountTask countTask, HashMap hashmap) {
        super();
        parent = countTask;
        params = hashmap;
    }

    @Override
    public final void onStart() {
        (new LocateRequestTask(this, parent.activity)).execute(new RequestParams[] {
            new RequestParams(params)
        });
    }

    @Override
    public final void onStop() {
    }
}
