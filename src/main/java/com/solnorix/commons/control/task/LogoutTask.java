/*
 * Request to the logout path that needs an existing login and produces no value, because its
 * parser is typed Void. The user may cancel it while it runs, and subclasses cannot change any of
 * these settings.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

public class LogoutTask extends ResponseHandler<Void> {
    public LogoutTask(final Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/auth/logout.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }

    @Override
    protected final boolean isCancelable() {
        return true;
    }
}
