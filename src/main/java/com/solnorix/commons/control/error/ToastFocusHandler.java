/*
 * Error handler bound to one view: it shows the error message as a long toast and moves focus to
 * the password field inside that view.
 */
package com.solnorix.commons.control.error;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public final class ToastFocusHandler implements ErrorHandler {
    private View view;

    public ToastFocusHandler(View view) {
        this.view = view;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Toast.makeText(WuliuQQApplication.getAppContext(), errorCode.getMessage(),
                Toast.LENGTH_LONG).show();
        // The view must contain a child with id password, because findViewById returns null
        // otherwise and requestFocus would then throw.
        view.findViewById(R.id.password).requestFocus();
    }
}
