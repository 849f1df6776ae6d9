/*
 * Click handler that starts BankAccountActivity with an explicit intent carrying no extras, using
 * the stored RechargeCenterActivity both as the intent's context and as the launcher.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class BankAccountOpenListener implements View.OnClickListener {

    final RechargeCenterActivity activity;

    BankAccountOpenListener(
            final RechargeCenterActivity rechargeCenterActivity) {
        this.activity = rechargeCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, BankAccountActivity.class);
        this.activity.startActivity(intent);
    }
}
