/*
 * Sends a logged-in, secure request to the resend-message path and reads the reply with VoidParser
 * into a Void result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * Defines a task for resending messages
 */
public class ResendMessageTask extends ResponseHandler<Void> {

    public ResendMessageTask(Activity activity) {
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
        return "/mobile/message/resend-message.do";
    }

    /**
     * The class has no fields, so the message to resend must be named in the parameters it is run
     * with.
     */
    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
