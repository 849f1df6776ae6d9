/*
 * Opens the forgot-password screen, passing along the username typed so far and clearing the
 * password field before leaving.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class LoginForgotPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ForgotPasswordActivity.class);
        intent.putExtra("username", this.activity.usernameEdit.getText().toString());
        // The password field is emptied even though the login screen stays underneath.
        this.activity.passwordEdit.setText("");
        this.activity.startActivity(intent);
    }
}
