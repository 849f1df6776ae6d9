/*
 * Error handler that shows a single-button notice dialog with the error code's message and returns
 * at once. The move to login happens later, in ConfirmRedirectListener, when the dialog's button
 * is used.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;

public final class DialogNoticeHandler implements ErrorHandler {
    public static DialogNoticeHandler INSTANCE = new DialogNoticeHandler();

    public static DialogNoticeHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        final Activity activity = context.getActivity();
        TextRecord message = new TextRecord(
                activity.getString(R.string.action_notice),
                String.format(errorCode.getMessage(), WuliuQQApplication.getAppContext().getString
                        (R.string.merchant)),
                DialogConstants.DEFAULT_TYPE,
                activity.getText(R.string.btn_yes));
        DialogFactory.createSingleButtonDialog(
                activity, message, new ConfirmRedirectListener(this, activity)).show();
    }
}
