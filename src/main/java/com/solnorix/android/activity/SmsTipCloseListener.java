/*
 * Closes the SMS tip dialog and stores false under isShowSmsTip through Prefs. The flag is written
 * on every click, even when the dialog was already dismissed.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

import com.solnorix.commons.util.Prefs;

final class SmsTipCloseListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;
    final Dialog dialog;

    SmsTipCloseListener(SendSmsActivity sendsmsactivity, Dialog dialog1) {
        activity = sendsmsactivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Prefs.setBoolean("isShowSmsTip", false);
    }
}
