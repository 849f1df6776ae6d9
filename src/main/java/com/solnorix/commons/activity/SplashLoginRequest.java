/*
 * Login request used by SplashActivity.loginIfNeeded. BaseTask does the sending, and this class
 * only supplies the consigner login path.
 */
package com.solnorix.commons.activity;

import android.app.Activity;

import com.solnorix.commons.control.task.BaseTask;

final class SplashLoginRequest extends BaseTask {
    final SplashActivity activity;

    SplashLoginRequest(SplashActivity _activity, Activity _task) {
        super(_task);
        this.activity = _activity;
    }
    
    @Override
    protected final String getPath() {
        return "/mobile/auth/consigner/login";
    }
}
