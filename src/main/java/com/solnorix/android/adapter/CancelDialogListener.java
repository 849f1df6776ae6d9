/*
 * Cancel button handler for the edit-remark dialog; it only dismisses the dialog, so nothing typed
 * is sent.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    final EditRemarkDialogListener parent;
    final Dialog dialog;

    CancelDialogListener(EditRemarkDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
