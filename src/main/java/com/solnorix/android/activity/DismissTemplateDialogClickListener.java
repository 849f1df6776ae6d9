/*
 * Close-button handler for the template dialog that ShowTemplateDialogClickListener builds. It
 * dismisses the dialog only while the dialog is showing, so a second tap after dismissal does
 * nothing.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

final class DismissTemplateDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowTemplateDialogClickListener parent;
    final Dialog dialog;

    DismissTemplateDialogClickListener(ShowTemplateDialogClickListener showtemplatedialogclicklistener,
                                       Dialog dialog1) {
        parent = showtemplatedialogclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
