/*
 * Click handler that dismisses the Dialog supplied at construction. The click does nothing else,
 * so the owning PostFreightMessageActivity stays open.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;

    final PostFreightMessageActivity activity;

    DialogDismissListener(final PostFreightMessageActivity postFreightMessageActivity,
            Dialog dialog) {
        this.activity = postFreightMessageActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
