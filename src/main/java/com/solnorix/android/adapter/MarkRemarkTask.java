/*
 * Remark-save request whose success handler closes the add-remark dialog and shows a toast. It
 * then stores the remark as the record's title and hands the record back to the adapter at its
 * original index.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.SaveVoipRemarkTask;

final class MarkRemarkTask extends SaveVoipRemarkTask {
    final MarkRemarkSubmitListener parent;
    final String remark;

    MarkRemarkTask(MarkRemarkSubmitListener parent, Activity activity, String remark) {
        super(activity);
        this.parent = parent;
        this.remark = remark;
    }

    @Override
    protected final void onSucceed(Void result1) {
        super.onSucceed(result1);
        parent.dialog.dismiss();
        Toast.makeText(activity, "备注成功！", Toast.LENGTH_SHORT).show();
        // The record is changed in place before replaceRecord receives it.
        parent.listener.callRecord.setTitle(remark);
        parent.listener.controller.replaceRecord(parent.listener.index, parent.listener.callRecord);
    }
}
