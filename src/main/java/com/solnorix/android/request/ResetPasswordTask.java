/*
 * Resets the login password for a logged-in user over a secure request to the security path, with
 * VoidParser reading the reply.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * A task for resetting login password.
 */
public class ResetPasswordTask extends ResponseHandler<Void> {

    public ResetPasswordTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    /**
     * getPath is the one non-final hook, so a subclass can change the path while keeping the
     * login, secure and parser settings.
     */
    @Override
    protected String getPath() {
        return "/mobile/security/reset-pwd.do";
    }

    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
