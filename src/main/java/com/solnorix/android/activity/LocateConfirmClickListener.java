/*
 * Positive-button handler for the locate confirmation dialog. It dismisses the dialog and starts a
 * LocateTask with the parameter map the LocateCountTask was given, passing itself so the result
 * can reach the activity.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

import com.solnorix.commons.control.task.RequestParams;

final class LocateConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final LocateCountTask task;

    LocateConfirmClickListener(LocateCountTask locatecounttask) {
        task = locatecounttask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        (new LocateTask(this, task.activity)).execute(new RequestParams[] {
            new RequestParams(task.params)
        });
    }
}
