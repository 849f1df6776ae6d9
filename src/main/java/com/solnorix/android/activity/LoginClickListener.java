/*
 * Validates the username and password typed on the login screen and starts a login task only when
 * both pass. Each failure shows one long toast and stops, so the checks run in a fixed order:
 * blank username, blank password, username format, password format.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

final class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String username = this.activity.usernameEdit.getText().toString();
        String password = this.activity.passwordEdit.getText().toString();
        // The blank checks come first, so whitespace-only input such as "  " gets the required
        // message rather than the format message.
        if (StringUtils.isBlank(username)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.err_username_required),
                    Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(password)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.err_password_required),
                    Toast.LENGTH_LONG).show();
        } else if (!Validator.isValidUsername(username)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.err_invalid_username),
                    Toast.LENGTH_LONG).show();
        } else if (!Validator.isValidPassword(password)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.err_invalid_password),
                    Toast.LENGTH_LONG).show();
        } else {
            // The raw, untrimmed strings go into the request under the keys username and password,
            // and LoginSuccessTask receives this listener and the activity.
            Map<String, Object> arguments = new HashMap<String, Object>();
            arguments.put("username", username);
            arguments.put("password", password);
            RequestParams params = new RequestParams(arguments);
            new LoginSuccessTask(this, this.activity).execute(params);
        }
    }
}
