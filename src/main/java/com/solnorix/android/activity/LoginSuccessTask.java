/*
 * Sends the consigner login request. After the base login success handling, it marks the platform
 * as configured and closes any open platform chooser activity.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.commons.activity.manager.ActivityStack;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.control.task.LoginTask;

final class LoginSuccessTask extends LoginTask {

    final LoginClickListener outer;

    LoginSuccessTask(LoginClickListener outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    protected final String getPath() {
        return "/mobile/auth/consigner/login";
    }

    @Override
    protected final void onSucceed(LoginSession result) {
        super.onSucceed(result);
        AppPreferences.putBoolean2("platform_configured", true);
        // The platform flag is saved before the chooser activity is asked to finish.
        ActivityStack.getInstance().finishActivityOfClass(ChoosePlatformActivity.class);
    }
}
