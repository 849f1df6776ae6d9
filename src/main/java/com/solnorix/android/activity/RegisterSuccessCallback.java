/*
 * Completes a successful registration from the returned LoginSession. It marks the app as
 * activated and logged on and puts the session and profile into CallerContext. It then fills
 * AppContext with the user's details, shows a toast and replaces the register screen with the
 * application's home activity.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.control.task.TaskListener;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.region.CallerContext;

final class RegisterSuccessCallback
        extends TaskListener.BaseActivityTask {
    final RegisterActivity registerActivity;

    RegisterSuccessCallback(RegisterActivity registeractivity,
            Activity activity) {
        super(activity);
        registerActivity = registeractivity;
    }

    @Override
    public final void onResult(Object obj) {
        LoginSession loginsession = (LoginSession) obj;
        AppPreferences.putBoolean2("ACTIVATED", true);
        WuliuQQApplication.setLoggedOn(true);
        // The session and profile are set before navigation, so they are already in place when the
        // home activity starts.
        CallerContext.setDefaultCaller(loginsession.getSession());
        CallerContext.setServiceInfo(loginsession.getProfile());
        AppContext.getInstance().setAppType(AppContext.AppType.WULIUQQ);
        // Multi-role profiles also store the mobile number in AppContext; single-role profiles
        // store only the user name.
        if (loginsession.getProfile().isMultiRole()) {
            AppContext appcontext = AppContext.getInstance();
            String userName = loginsession.getProfile().getUserName();
            appcontext.setUserName(userName);
            AppContext appcontext1 = AppContext.getInstance();
            String mobile = loginsession.getProfile().getMobile();
            appcontext1.setMobile(mobile);
        }
        else {
            AppContext appcontext2 = AppContext.getInstance();
            String userName = loginsession.getProfile().getUserName();
            appcontext2.setUserName(userName);
        }
        Toast.makeText(registerActivity, "\u4fdd\u5b58\u6210\u529f", 1000).show();
        RegisterActivity registeractivity = registerActivity;
        Intent intent = new Intent(registerActivity,
                ((WuliuQQApplication) registerActivity.getApplication())
                        .getHomeActivityClass());
        // finish runs after startActivity, so the register screen is removed and pressing back
        // does not return to it.
        registeractivity.startActivity(intent);
        registerActivity.finish();
    }

}
