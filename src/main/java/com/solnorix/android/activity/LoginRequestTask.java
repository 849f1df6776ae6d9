/*
 * A login task bound to a login activity that overrides only the request path, pointing it at the
 * consigner login endpoint.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.commons.control.task.LoginTask;

final class LoginRequestTask extends LoginTask {

    final LoginActivity activity;

    LoginRequestTask(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final String getPath() {
        return "/mobile/auth/consigner/login";
    }
}
