package com.solnorix.android.activity;

import com.solnorix.a.callback.StartStopCallback;

/**
 * The empty-list prompt: confirming opens the add-waybill screen, cancelling closes the list.
 */
final class NoDriverPositiveListener extends StartStopCallback {

    NoDriverPositiveListener(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onStart() {
        activity.openAddWaybill();
    }

    @Override
    public final void onStop() {
        activity.finish();
    }

    final WaybillsListActivity activity;
}
