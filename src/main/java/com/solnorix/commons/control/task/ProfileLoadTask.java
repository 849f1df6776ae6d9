/*
 * Request that needs a login, fetches the current user's profile from the profile path and parses
 * it into a UserInfo2, and can be cancelled. Subclasses may extend it, but its path, parser, login
 * need and cancel setting are final.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.UserInfo2Parser;

public class ProfileLoadTask extends ResponseHandler<UserInfo2> {
    public ProfileLoadTask(final Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/desktop4pc/profile/my-profile.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<UserInfo2> createParser() {
        return UserInfo2Parser.create();
    }

    @Override
    protected final boolean isCancelable() {
        return true;
    }
}
