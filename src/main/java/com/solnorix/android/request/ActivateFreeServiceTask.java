/*
 * Sends a logged-in, secure request to the free-service activation path, and VoidParser reads the
 * reply, so the typed result is Void.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

/**
 * A task for activating a free service.
 */
public class ActivateFreeServiceTask extends ResponseHandler<Void> {

    public ActivateFreeServiceTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * The path is relative, and getServiceType is not overridden, so the host type is left to
     * ResponseHandler.
     */
    @Override
    protected final String getPath() {
        return "/mobile/idcheck/activate-free-service.do";
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
