/*
 * Close-button handler for the SMS tip dialog that ShowSmsTipClickListener builds. The isShowing
 * check makes the dismissal a no-op when the dialog is already gone.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

final class DismissTipDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowSmsTipClickListener parent;
    final Dialog dialog;

    DismissTipDialogClickListener(ShowSmsTipClickListener showsmstipclicklistener,
                                  Dialog dialog1) {
        parent = showsmstipclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
