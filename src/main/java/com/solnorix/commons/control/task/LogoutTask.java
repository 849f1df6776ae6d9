package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.provider.DataProvider;
import com.solnorix.commons.provider.VoidDataProvider;

public class LogoutTask extends ResponseHandler<Void> {
    public LogoutTask(final Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/auth/logout.do";
    }

    @Override
    protected final boolean isAuthRequired() {
        return true;
    }

    @Override
    protected final DataProvider<Void> getDataProvider() {
        return VoidDataProvider.create();
    }

    @Override
    protected final boolean isCancelable() {
        return true;
    }
}
