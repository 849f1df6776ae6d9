/*
 * OK button handler of the edit-remark dialog. It checks the typed text, then sends it with the
 * record id through EditRemarkTask. That task closes the dialog and updates the record and list
 * once the save succeeds.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solnorix.android.request.SaveVoipRemarkTask;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class EditRemarkSubmitListener implements View.OnClickListener {
    final EditRemarkDialogListener parent;
    final EditText remarkInput;
    final Dialog dialog;

    EditRemarkSubmitListener(EditRemarkDialogListener parent, EditText remarkInput, Dialog dialog) {
        this.parent = parent;
        this.remarkInput = remarkInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final String titleStr = remarkInput.getText().toString();
        // Empty input is rejected with a toast and the dialog stays open. Text made only of spaces
        // is not empty and is sent as it is.
        if (!titleStr.isEmpty()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", parent.callRecord.getId());
            params.put("remark", titleStr);
            // The remark also goes to the task, so it can be written into the record after the
            // server confirms.
            SaveVoipRemarkTask markNotCallTask = new EditRemarkTask(this, parent.controller.activity, titleStr);
            markNotCallTask.execute(new RequestParams(params));
        } else {
            Toast.makeText(parent.controller.activity, "请填写备注", Toast.LENGTH_SHORT).show();
        }
    }
}
