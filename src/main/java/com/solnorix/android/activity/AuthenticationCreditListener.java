/*
 * Click handler that opens the credit certification screen from the authentication detail screen.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class AuthenticationCreditListener implements View.OnClickListener {
    final AuthenticationDetailActivity activity2;

    AuthenticationCreditListener(final AuthenticationDetailActivity authenticationDetailActivity) {
        this.activity2 = authenticationDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity2, CreditCertificationActivity.class);
        // The "update" action string is the only data passed to the certification screen.
        intent.setAction("update");
        // With FLAG_ACTIVITY_CLEAR_TOP, if the certification screen is already in the task, the
        // activities above it are cleared instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity2.startActivity(intent);
    }
}
