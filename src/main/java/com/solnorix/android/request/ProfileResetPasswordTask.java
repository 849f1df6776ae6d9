/*
 * Resets the login password through the profile path without requiring login, and VoidParser reads
 * the reply.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * A task for resetting login password.
 */
public class ProfileResetPasswordTask extends ResponseHandler<Void> {

    public ProfileResetPasswordTask(Activity activity) {
        super(activity);
    }

    /**
     * Differs from ResetPasswordTask, which requires login, is secure and uses the security path.
     */
    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    protected final String getPath() {
        return "/mobile/profile/reset-pwd.do";
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }
}
