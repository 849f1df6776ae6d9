/*
 * Error handler that shows the error message as a long toast. Unless the user is already on the
 * start activity, it also returns there with the activities above it cleared, and finishes the
 * current one.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public final class LoginRedirectHandler implements ErrorHandler {
    public static LoginRedirectHandler INSTANCE = new LoginRedirectHandler();

    public static LoginRedirectHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        // The toast uses the application context, so it stays on screen after the activity is
        // finished below.
        Toast.makeText(WuliuQQApplication.getAppContext(), errorCode.getMessage(),
                Toast.LENGTH_LONG).show();
        Activity activity = context.getActivity();
        // Class names are compared, not instances, so any instance of the start activity class
        // matches. On the start activity itself only the toast appears, and the screen is not
        // relaunched on top of itself.
        if (!activity.getClass().getName().equals(((WuliuQQApplication) activity.getApplication())
                .getStartActivityClass().getName())) {
            Intent intent = new Intent(activity, ((WuliuQQApplication) activity.getApplication())
                    .getStartActivityClass());
            // clear activities
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
