/*
 * Error handler that, for any error code, sends the user back to the application's start activity
 * and closes the current screen. getInstance returns the one static instance, and the private
 * constructor stops other instances being made.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public final class ClearTaskRedirectHandler implements ErrorHandler {
    private static ClearTaskRedirectHandler INSTANCE = new ClearTaskRedirectHandler();

    public static ClearTaskRedirectHandler getInstance() {
        return INSTANCE;
    }

    private ClearTaskRedirectHandler() {
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Activity activity = context.getActivity();
        // The start activity class is read from the application object, so the activity's
        // application must be a WuliuQQApplication or the cast throws a ClassCastException.
        Intent intent = new Intent(activity, ((WuliuQQApplication) activity.getApplication())
                .getStartActivityClass());
        // clear activities above the start activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing after starting the intent keeps the failing screen from staying behind the
        // start activity.
        activity.finish();
    }
}
