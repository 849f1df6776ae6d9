package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.provider.DataProvider;
import com.solnorix.commons.provider.ProfileDataProvider;

public class ProfileLoadTask extends ResponseHandler<UserInfo2> {
    public ProfileLoadTask(final Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/desktop4pc/profile/my-profile.do";
    }

    @Override
    protected final boolean isAuthRequired() {
        return true;
    }

    @Override
    protected final DataProvider<UserInfo2> getDataProvider() {
        return ProfileDataProvider.create();
    }

    @Override
    protected final boolean isCancelable() {
        return true;
    }
}
