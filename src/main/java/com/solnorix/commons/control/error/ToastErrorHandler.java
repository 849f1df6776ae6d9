/*
 * Shows the error message as a long toast, then starts the application's start activity with
 * CLEAR_TOP. If that activity is already in the task, the activities above it are finished and the
 * user returns there. The current activity is not finished explicitly.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public final class ToastErrorHandler implements ErrorHandler {

    public static ToastErrorHandler instance = new ToastErrorHandler();

    public static ToastErrorHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Toast.makeText(WuliuQQApplication.getAppContext(), errorCode.getMessage(),
                Toast.LENGTH_LONG).show();

        final Activity activity = context.getActivity();
        final Intent intent = new Intent(activity, ((WuliuQQApplication) activity.getApplication()).getStartActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
