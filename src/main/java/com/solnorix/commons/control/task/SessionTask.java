/*
 * Configures ResponseHandler for session requests typed to LoginSession: uncached, parsed by the
 * shared session provider, with a session loading message. getPath and isPostRequest are left
 * non-final, so subclasses can change the path and the request method.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.provider.SessionDataProvider;

public class SessionTask extends ResponseHandler<LoginSession> {

    public SessionTask(Activity activity) {
        super(activity);
    }

    @Override
    protected String getPath() {
        // An empty path here means the request targets only whatever base the superclass combines
        // it with.
        return "";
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
    protected boolean isPostRequest() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return activity.getString(R.string.session_loading);
    }
}
