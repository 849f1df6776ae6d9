/*
 * Error handlers that show a one-button dialog about activation. The base handler only shows the
 * notice. The nested ActivatedHandler first records the activated state in preferences and marks
 * the application logged on, then shows a notice whose confirm button restarts the app at its
 * start screen. Both build the message by formatting one resource string with another string as
 * its argument.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.app.AlertDialog;

import com.solnorix.commons.R;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;

public class ActivationHandler implements ErrorHandler {

    /**
     * SessionExpiredHandler uses this shared instance for the service-expired code of its sign-in
     * task.
     */
    public static ActivationHandler instance = new ActivationHandler();

    public static ActivationHandler getInstance() {
        return instance;
    }

    @Override
    public void handle(ErrorCode errorCode, ControlContext context) {
        final Activity activity = context.getActivity();
        AlertDialog dialog = DialogFactory.createSingleButtonDialog(activity, new TextRecord(activity.getString(R.string.activation_title),
                String.format(WuliuQQApplication.getAppContext().getString(R.string.activation_message), WuliuQQApplication.getAppContext().getString(R.string.activation_message_param)),
                DialogConstants.DEFAULT_TYPE, activity.getText(R.string.confirm)), new ActivationDialogListener(this));
        dialog.show();
    }

    /**
     * Subclass, so it can be used wherever an ActivationHandler is expected. It has no static
     * instance of its own and must be constructed directly.
     */
    public static final class ActivatedHandler extends ActivationHandler {

        @Override
        public final void handle(ErrorCode errorCode, ControlContext context) {
            // The state is saved before the dialog is shown, so it persists even if the user never
            // confirms.
            AppPreferences.putBoolean2("ACTIVATED", true);
            WuliuQQApplication.setLoggedOn(true);
            final Activity activity = context.getActivity();
            AlertDialog dialog = DialogFactory.createSingleButtonDialog(activity, new TextRecord(activity.getString(R.string.activated_title),
                    String.format(WuliuQQApplication.getAppContext().getString(R.string.activation_message), WuliuQQApplication.getAppContext().getString(R.string.activation_message_param)),
                    DialogConstants.DEFAULT_TYPE, activity.getText(R.string.confirm)), new ActivationRestartListener(this, activity));
            dialog.show();
        }
    }

}
