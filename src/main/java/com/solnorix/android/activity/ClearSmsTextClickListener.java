/*
 * Empties the SMS content editor of SendSmsActivity when clicked, leaving recipients and every
 * other field of the activity untouched.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ClearSmsTextClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    ClearSmsTextClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.contentEdit.setText("");
    }
}
