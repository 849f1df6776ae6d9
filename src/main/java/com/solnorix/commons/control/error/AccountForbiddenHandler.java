/*
 * Error handler for a forbidden account. It shows a long toast, clears the stored user info and
 * open id from the shared app context, then returns to the application's start screen.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.region.AppContext;

public final class AccountForbiddenHandler implements ErrorHandler {

    public static AccountForbiddenHandler instance = new AccountForbiddenHandler();

    public static AccountForbiddenHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Toast.makeText(WuliuQQApplication.getAppContext(), "您的帐号不能访问此应用", Toast.LENGTH_LONG).show();

        AppContext appContext = AppContext.getInstance();
        appContext.setUserInfo(null);
        appContext.setOpenId(null);

        final Activity activity = context.getActivity();
        final Intent intent = new Intent(activity, ((WuliuQQApplication) activity.getApplication()).getStartActivityClass());
        // If the start screen is already in the task, CLEAR_TOP finishes the activities above it,
        // so the user cannot go back into screens of the cleared account.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
