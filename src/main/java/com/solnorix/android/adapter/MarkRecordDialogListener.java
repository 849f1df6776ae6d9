/*
 * Opens a dialog for adding a remark to one call record. It uses the same mark_record layout as
 * the edit dialog but starts with an empty text box. OK goes to MarkRemarkSubmitListener and
 * cancel to MarkRemarkCancelListener. Both hold this listener, through which the later save
 * reaches the adapter, the record and its list index.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solnorix.android.model.CallRecord;
import com.evlatia.common.R;

final class MarkRecordDialogListener implements View.OnClickListener {
    final CallRecordAdapter controller;
    final CallRecord callRecord;
    final int index;

    MarkRecordDialogListener(CallRecordAdapter controller, CallRecord callRecord, int index) {
        this.controller = controller;
        this.callRecord = callRecord;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built on each click, so nothing typed earlier is kept.
        final Dialog markRecordDialog = new Dialog(controller.activity, R.style.myDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(controller.activity);
        View view = inflater.inflate(R.layout.mark_record, null);
        Button ok = (Button) view.findViewById(R.id.okButton);
        Button cancel = (Button) view.findViewById(R.id.cancelButton);
        final EditText edit = (EditText) view.findViewById(R.id.edit);
        ok.setOnClickListener(new MarkRemarkSubmitListener(this, edit, markRecordDialog));
        cancel.setOnClickListener(new MarkRemarkCancelListener(this, markRecordDialog));
        markRecordDialog.setContentView(view);
        markRecordDialog.show();
    }
}
