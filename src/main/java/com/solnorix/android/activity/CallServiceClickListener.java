/*
 * Opens the phone dialer with the service number already filled in. The number is read from the
 * app preference "ServiceTel", and the fixed fallback string is used when that preference is
 * unset.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnorix.commons.app.AppPreferences;

final class CallServiceClickListener implements View.OnClickListener
{
    final ForgotPasswordActivity activity;

    CallServiceClickListener(ForgotPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The "tel:" scheme lets the dial action fill in the number. The user still has to press
        // call, because this action only opens the dialer.
        Uri    telUri = Uri.parse("tel:"+AppPreferences.getString2("ServiceTel", "000-00000000"));
        Intent intent = new Intent("android.intent.action.DIAL", telUri);
        this.activity.startActivity(intent);
    }
}
