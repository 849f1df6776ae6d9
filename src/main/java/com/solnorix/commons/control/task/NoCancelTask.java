/*
 * BaseTask variant that the user cannot cancel, and subclasses cannot override that.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

public class NoCancelTask extends BaseTask {
    public NoCancelTask(final Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean isCancelable() {
        return false;
    }
}
