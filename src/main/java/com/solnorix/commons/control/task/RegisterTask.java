package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.data.DataProvider;
import com.solnorix.commons.data.LoginSessionProvider;

/**
 * 注册异步任务。
 */
public final class RegisterTask extends ResponseHandler {

    public RegisterTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final void onResult(Object result) {
        // Activation and logged-on flags are set before the base handler runs, whatever the
        // session holds; a non-LoginSession result fails the cast.
        LoginSession session = (LoginSession) result;
        AppPreferences.putBoolean2("ACTIVATED", true);
        WuliuQQApplication.setLoggedOn(true);
        super.onResult(session);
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
    protected final DataProvider<LoginSession> getDataProvider() {
        return LoginSessionProvider.getInstance();
    }

    @Override
    protected final boolean isPostRequest() {
        return true;
    }

    @Override
    protected final String getLoadingMessage() {
        return activity.getString(R.string.register_loading);
    }
}
