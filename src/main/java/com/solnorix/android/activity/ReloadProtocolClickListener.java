package com.solnorix.android.activity;

import android.view.View;

/**
 * The call button's listener, set after DialServiceClickListener, which it replaces: opens the
 * dialer with the service number.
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
