/*
 * Dialog button listener that stops a running ResponseHandler: it dismisses its progress dialog,
 * clears its state, then cancels it with interruption of the background thread allowed.
 */
package com.solnorix.commons.control.task;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final ResponseHandler task;

    CancelClickListener(ResponseHandler task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
        task.clearState();
        task.cancel(true);
    }
}
