/*
 * Opens the phone dialer on click with the service number read from preferences under ServiceTel,
 * or a built-in default when none is stored. The dial action only fills in the number, so the user
 * still has to confirm the call.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnorix.commons.app.AppPreferences;

final class DialServiceClickListener
        implements android.view.View.OnClickListener {

    final SmsProtocolActivity activity;

    DialServiceClickListener(SmsProtocolActivity smsprotocolactivity) {
        activity = smsprotocolactivity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + AppPreferences.getString2("ServiceTel",
                "012-34567890"));
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        activity.startActivity(intent);
    }
}
