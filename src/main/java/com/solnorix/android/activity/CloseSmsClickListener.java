/*
 * Closes SendSmsActivity on click by finishing it, without sending anything or asking for
 * confirmation first.
 */
package com.solnorix.android.activity;

import android.view.View;

final class CloseSmsClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    CloseSmsClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
