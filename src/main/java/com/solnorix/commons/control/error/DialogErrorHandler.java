/*
 * Routes an error to a separate dialog activity by storing the error code and control context in
 * that activity's static fields, then starting it. While the static dialogShowing flag is set, no
 * second launch happens, but a later error still overwrites the stored values.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.activity.DialogActivity;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public class DialogErrorHandler implements ErrorHandler {

    private static final String TAG = DialogErrorHandler.class.getSimpleName();

    public static DialogErrorHandler instance = new DialogErrorHandler();

    public static boolean dialogShowing = false;

    public static DialogErrorHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Activity activity = context.getActivity();

        DialogActivity.appSettings = errorCode;
        DialogActivity.sessionManager = context;
        if (!dialogShowing) {
            activity.startActivity(new Intent(activity, DialogActivity.class));
            dialogShowing = true;
        }
    }

}
