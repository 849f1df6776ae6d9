/*
 * Two-button dialog callback built with the login task and a prepared home intent. onStart opens
 * the main activity with action "LoginActivity", and onStop opens the prepared intent. Both paths
 * finish the login activity so it does not stay in the back stack.
 */
package com.solnorix.commons.control.task;

import android.content.Intent;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.a.callback.StartStopCallback;

final class LoginResultCallback extends StartStopCallback {
    final LoginTask outer;
    final Intent intent;

    LoginResultCallback(LoginTask outer, Intent intent) {
        this.outer = outer;
        this.intent = intent;
    }

    @Override
    public final void onStart() {
        Intent accountIntent = new Intent(outer.activity,
                WuliuQQApplication.getMainActivityClass());
        accountIntent.setAction("LoginActivity");
        outer.activity.startActivity(accountIntent);
        outer.activity.finish();
    }

    @Override
    public final void onStop() {
        outer.activity.startActivity(intent);
        outer.activity.finish();
    }
}
