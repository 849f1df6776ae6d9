/*
 * Confirm-dialog callback used by FreightTypeCheckedListener: onStart sets the post activity's
 * urgent flag to true, while onStop does nothing and leaves urgent unchanged.
 */
package com.solnorix.android.activity;

import com.solnorix.a.callback.StartStopCallback;

final class ConfirmDialogCallback extends StartStopCallback {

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
