/*
 * Fallback error handler that shows the error message as a long toast through the application
 * context, so it needs no activity. The registry first maps every code to it.
 */
package com.solnorix.commons.control.error;

import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

public final class DefaultErrorHandler implements ErrorHandler {

    private static DefaultErrorHandler instance = new DefaultErrorHandler();

    private DefaultErrorHandler() {
        // nothing to do
    }

    public static DefaultErrorHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorInfo, ControlContext context) {
        Toast.makeText(WuliuQQApplication.getAppContext(), errorInfo.getMessage(),
                Toast.LENGTH_LONG).show();
    }

}
