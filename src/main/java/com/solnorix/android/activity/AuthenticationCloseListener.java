/*
 * Click handler that dismisses the authentication detail screen by finishing the activity given to
 * its constructor.
 */
package com.solnorix.android.activity;

import android.view.View;

final class AuthenticationCloseListener implements View.OnClickListener {
    final AuthenticationDetailActivity activity2;

    AuthenticationCloseListener(final AuthenticationDetailActivity authenticationDetailActivity) {
        this.activity2 = authenticationDetailActivity;
    }

    @Override
    public final void onClick(final View v) {
        activity2.finish();
    }
}
