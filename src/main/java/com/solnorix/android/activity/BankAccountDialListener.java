/*
 * Click handler that opens the phone dialer prefilled with the service number stored in app
 * preferences.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnorix.commons.app.AppPreferences;

final class BankAccountDialListener implements View.OnClickListener {
    final BankAccountActivity activity2;

    BankAccountDialListener(final BankAccountActivity bankAccountActivity) {
        this.activity2 = bankAccountActivity;
    }

    @Override
    public final void onClick(final View v) {
        // Falls back to the placeholder "000-00000000" when no ServiceTel value is stored.
        // ACTION_DIAL only fills in the dialer, so the user still has to press call.
        Uri uri = Uri.parse("tel:" + AppPreferences.getString2(
                "ServiceTel", "000-00000000"));
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        activity2.startActivity(it);
    }
}
