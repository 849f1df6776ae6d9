/*
 * Highlights the username row on the login screen by giving its layout the focus background and
 * the password layout the normal one.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.evlatia.common.R;

final class LoginUsernameFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    LoginUsernameFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // This runs on both focus gain and focus loss, because hasFocus is never checked.
        this.activity.findViewById(R.id.username_layout).
                setBackgroundResource(R.drawable.login_focus);
        this.activity.findViewById(R.id.password_layout).
                setBackgroundResource(R.drawable.login_normal);
    }
}
