/*
 * Completes the splash login. On failure it still enters the main activity; on success it records
 * the session and lets the splash subclass continue.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;
import com.solnorix.commons.region.CallerContext;

final class SplashLoginCallback extends TaskListener.BaseActivityTask {

    final SplashActivity splashActivity;

    SplashLoginCallback(SplashActivity splashActivity, Activity activity) {
        super(activity);
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onError(ApiResult.Status error) {
        super.onError(error);

        // A failed automatic login does not block startup, because the user still reaches the
        // start activity.
        splashActivity.enterMainActivity();
        Log.e("SplashActivity", "sign in failed due to: " + error);
    }

    @Override
    public final void onResult(Object result) {
        // The task result is expected to be a LoginSession, and any other type fails this cast.
        LoginSession session = (LoginSession) result;
        super.onResult(session);
        AppPreferences.putBoolean2("ACTIVATED", true);
        WuliuQQApplication.setLoggedOn(true);
        Toast.makeText(splashActivity.getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();

        // 设置用户session
        CallerContext.setDefaultCaller(session.getSession());
        // enterMainActivity is not called on success, so onLoginSucceeded decides where to go
        // before the splash finishes.
        splashActivity.onLoginSucceeded();
        splashActivity.finish();
    }
}
