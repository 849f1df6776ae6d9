/*
 * Opens a dialog for changing the remark of one call record. It prefills the text box with the
 * remark currently shown in the row's holder. OK is wired to EditRemarkSubmitListener and cancel
 * to CancelDialogListener. Both receive this listener, through which the later save reaches the
 * adapter, the record and its list index.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solnorix.android.model.CallRecord;
import com.evlatia.common.R;

final class EditRemarkDialogListener implements View.OnClickListener {
    final CallRecordAdapter controller;
    final CallRecordAdapter.CallRecordHolder holder;
    final CallRecord callRecord;
    final int index;

    EditRemarkDialogListener(CallRecordAdapter controller, CallRecordAdapter.CallRecordHolder holder, CallRecord callRecord, int index) {
        this.controller = controller;
        this.holder = holder;
        this.callRecord = callRecord;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog and layout are built on each click, so no earlier input carries over.
        final Dialog markRecordDialog = new Dialog(controller.activity, R.style.myDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(controller.activity);
        View view = inflater.inflate(R.layout.mark_record, null);
        Button ok = (Button) view.findViewById(R.id.okButton);
        Button cancel = (Button) view.findViewById(R.id.cancelButton);
        final EditText edit = (EditText)view.findViewById(R.id.edit);
        // The prefill is taken from the visible row text, not from the record object.
        edit.setText(holder.markView.getText().toString());
        ok.setOnClickListener(new EditRemarkSubmitListener(this, edit, markRecordDialog));
        cancel.setOnClickListener(new CancelDialogListener(this, markRecordDialog));
        markRecordDialog.setContentView(view);
        markRecordDialog.show();
    }
}
