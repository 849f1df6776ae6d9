/*
 * View click handler that dismisses the dialog it was built with; the click itself does not use
 * the stored activity.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    final ChooseCalledActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(ChooseCalledActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
