/*
 * Reports an error as a one-button dialog on the context's activity. Its confirm button sends the
 * user to the login screen and finishes that activity. When there is no activity, it shows a long
 * toast through the application context instead.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;

public final class NetworkErrorHandler implements ErrorHandler {

    /**
     * Typed as ErrorHandler. The private constructor makes this the only instance.
     */
    private static ErrorHandler instance = new NetworkErrorHandler();

    private NetworkErrorHandler() {
        // nothing to do
    }

    public static ErrorHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Activity activity = context.getActivity();
        // A dialog needs an activity window, while a toast works with the application context,
        // hence the null check.
        if (activity != null) {
            TextRecord data = new TextRecord(activity.getString(R.string.dialog_title),
                    errorCode.getMessage(), DialogConstants.DEFAULT_TYPE,
                    activity.getText(R.string.confirm));
            AlertDialog alertDialog = DialogFactory.createSingleButtonDialog(activity, data, new RestartClickListener(this, activity));
            alertDialog.show();
        } else {
            Toast.makeText(WuliuQQApplication.getAppContext(), errorCode.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

}
