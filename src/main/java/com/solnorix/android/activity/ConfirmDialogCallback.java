package com.solnorix.android.activity;

import com.solnorix.dialog.callback.PartialStateCallback;

/**
 * Reaches the activity through the parent listener; onStop leaves urgent unchanged.
 */
final class ConfirmDialogCallback extends PartialStateCallback {

    final FreightTypeCheckedListener parent;

    ConfirmDialogCallback(FreightTypeCheckedListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onStart() {
        this.parent.activity.urgent = true;
    }

    @Override
    public final void onStop() {
    }
}
