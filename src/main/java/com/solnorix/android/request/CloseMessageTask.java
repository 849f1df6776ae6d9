/*
 * Sends a logged-in, secure request to the close-message path; VoidParser reads the reply to match
 * the Void result type.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * Defines a task for closing message
 */
public class CloseMessageTask extends ResponseHandler<Void> {

    public CloseMessageTask(Activity activity) {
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

    @Override
    protected final String getPath() {
        return "/mobile/message/close-message.do";
    }

    /**
     * All four hooks are final, so a subclass can add behaviour but cannot change the path, the
     * login or secure flags, or the parser.
     */
    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
