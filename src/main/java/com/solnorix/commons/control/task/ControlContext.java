/*
 * Holder handed to error handlers that bundles the activity a request runs in, the task handling
 * its response and the request parameters. Handlers read the activity from it to show UI or
 * navigate.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

public final class ControlContext {
    private Activity activity;
    private ResponseHandler task;
    private RequestParams callback;

    public ControlContext(Activity activity, ResponseHandler task, RequestParams callback) {
        this.activity = activity;
        this.task = task;
        this.callback = callback;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final ResponseHandler getTask() {
        return task;
    }

    public final RequestParams getCallback() {
        return callback;
    }
}
