/*
 * Remark-save request whose success handler closes the edit dialog and shows a toast. It then
 * stores the new remark as the record's title and hands the record back to the adapter at its
 * original index.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.SaveVoipRemarkTask;

final class EditRemarkTask extends SaveVoipRemarkTask {
    final EditRemarkSubmitListener parent;
    final String remark;

    EditRemarkTask(EditRemarkSubmitListener parent, Activity activity, String remark) {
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
        parent.parent.callRecord.setTitle(remark);
        parent.parent.controller.replaceRecord(parent.parent.index, parent.parent.callRecord);
    }
}
