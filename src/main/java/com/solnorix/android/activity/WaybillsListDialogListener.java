package com.solnorix.android.activity;

import com.solnorix.dialog.callback.PartialStateCallback;

/**
 * The dialog's start callback refreshes the list; its stop callback closes the screen.
 */
final class WaybillsListDialogListener extends PartialStateCallback {

    WaybillsListDialogListener(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onStart() {
        activity.refreshWaybills();
    }

    @Override
    public final void onStop() {
        activity.finish();
    }

    final WaybillsListActivity activity;
}
