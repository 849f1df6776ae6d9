/*
 * Cancel button handler for the add-remark dialog; it only dismisses the dialog, so nothing typed
 * is sent.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.View;

final class MarkRemarkCancelListener implements View.OnClickListener {
    final MarkRecordDialogListener parent;
    final Dialog dialog;

    MarkRemarkCancelListener(MarkRecordDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
