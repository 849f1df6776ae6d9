/*
 * Requests the reset-password SMS on the default host with VoidParser. Unlike every other task
 * here that overrides requiresLogin, this one returns false, so the base class is told the call
 * needs no login.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

public class ResetPasswordSmsTask extends ResponseHandler<Void> {

    public ResetPasswordSmsTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/profile/get-reset-pwd-sms.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.getInstance();
    }

}
