/*
 * Sends a logged-in, secure request to the delete-message path, with VoidParser turning the reply
 * into a Void result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * Defines a task for deleting messages
 */
public class DeleteMessageTask extends ResponseHandler<Void> {

    public DeleteMessageTask(Activity activity) {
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
     * The class holds no fields, so any message identifiers travel in the parameters passed when
     * it is executed.
     */
    @Override
    protected final String getPath() {
        return "/mobile/message/delete-message.do";
    }

    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
