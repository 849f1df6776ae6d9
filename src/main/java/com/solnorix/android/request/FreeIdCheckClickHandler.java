/*
 * Entry point for the free ID check; it starts a FreeRemainingCountTask whose reply picks the
 * ID-card screen.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

/**
 * A class for handling free id check click
 */
public final class FreeIdCheckClickHandler {

    private Activity activity;

    public FreeIdCheckClickHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new task on each click and runs it with one RequestParams wrapping an empty map.
     */
    public final void onClick() {
        FreeRemainingCountTask task = new FreeRemainingCountTask(this, activity);
        task.execute(new RequestParams[]{new RequestParams(new HashMap<String, Object>())});
    }
}
