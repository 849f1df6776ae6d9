package com.solnorix.android.activity;

import android.view.View;

/**
 * Retries loading the protocol page.
 */
final class ReloadProtocolClickListener
        implements android.view.View.OnClickListener {

    final SmsProtocolActivity activity;

    ReloadProtocolClickListener(SmsProtocolActivity smsprotocolactivity) {
        activity = smsprotocolactivity;
    }

    @Override
    public final void onClick(View view) {
        SmsProtocolActivity.dialServicePhone(activity);
    }
}
