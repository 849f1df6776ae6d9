/*
 * Configures ResponseHandler for registration: a POST to the register path with caching off. The
 * reply is parsed by the shared session provider, and a loading message comes from the activity's
 * resources. On success the app is marked activated and logged on before the session is passed to
 * the superclass.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.provider.SessionDataProvider;

/**
 * 注册异步任务。
 */
public final class RegisterTask extends ResponseHandler {

    public RegisterTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final void onSucceed(Object result) {
        // The cast relies on createParser yielding a LoginSession. Both flags are set before
        // super.onSucceed runs, so whatever the superclass does next already finds them set.
        LoginSession session = (LoginSession) result;
        AppPreferences.putBoolean2("ACTIVATED", true);
        WuliuQQApplication.setLoggedOn(true);
        super.onSucceed(session);
    }

    @Override
    protected final String getPath() {
        return "/mobile/tauth/register";
    }

    @Override
    protected final boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected final DataProvider<LoginSession> createParser() {
        return SessionDataProvider.getInstance();
    }

    @Override
    protected final boolean isPostRequest() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return activity.getString(R.string.register_loading);
    }
}
