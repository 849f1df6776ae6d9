/*
 * Dialog callback for the waybill list: onStart reloads the waybills through loadWaybills, while
 * onStop finishes the list activity.
 */
package com.solnorix.android.activity;

import com.solnorix.a.callback.StartStopCallback;

final class WaybillsListDialogListener extends StartStopCallback {

    WaybillsListDialogListener(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onStart() {
        activity.loadWaybills();
    }

    @Override
    public final void onStop() {
        activity.finish();
    }

    final WaybillsListActivity activity;
}
