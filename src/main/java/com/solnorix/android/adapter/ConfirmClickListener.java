/*
 * Positive-button handler for the remaining-times dialog built by LocateTask. It dismisses the
 * dialog, then runs LocateResultTask on the activity with a RequestParams wrapping the vehicle
 * parameters that LocateTask kept.
 */
package com.solnorix.android.adapter;

import android.content.DialogInterface;

import com.solnorix.commons.control.task.RequestParams;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final LocateTask task;

    ConfirmClickListener(LocateTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭定位确认
        dialog.dismiss();
        // 定位
        new LocateResultTask(this, this.task.activity).execute(new RequestParams(this.task.params));
    }
}
