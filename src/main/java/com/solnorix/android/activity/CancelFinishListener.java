/*
 * Closes the owning waybills list screen when a dialog is cancelled, by calling finish on the held
 * activity, whatever dialog it was attached to.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

final class CancelFinishListener implements DialogInterface.OnCancelListener {
    final WaybillsListActivity activity;

    CancelFinishListener(WaybillsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
