/*
 * Opens SmsProtocolActivity on click with an explicit intent built on SendSmsActivity's context
 * field. No extras are passed.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class OpenProtocolClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    OpenProtocolClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, SmsProtocolActivity.class);
        activity.startActivity(intent);
    }
}
