/*
 * Dispatches each error to a handler chosen by its code string. The constructor first maps every
 * ErrorCode to the default toast handler, then overwrites selected codes with the session, login
 * redirect, toast-and-restart, network and dialog handlers. The last put for a code wins.
 */
package com.solnorix.commons.control.error;

import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.exception.ErrorCode;

import java.util.HashMap;
import java.util.Map;

public final class ErrorHandlerRegistry implements ErrorHandler {

    /**
     * Keyed by getCode() rather than by the enum, so codes that share a string share one handler.
     * The map is public and mutable, so entries can be replaced after construction.
     */
    public Map<String, ErrorHandler> handlers;

    public ErrorHandlerRegistry() {
        this.handlers = new HashMap<String, ErrorHandler>();
        registerHandlers();
    }

    /**
     * The default loop must run first; otherwise the specific entries below would be overwritten
     * with the default handler.
     */
    private void registerHandlers() {
        for (ErrorCode errorCode : ErrorCode.values()) {
            handlers.put(errorCode.getCode(), DefaultErrorHandler.getInstance());
        }

        handlers.put(ErrorCode.SESSION_EXPIRED.getCode(), SessionExpiredHandler.getInstance());
        handlers.put(ErrorCode.NOT_AUTHENTICATED.getCode(), SessionExpiredHandler.getInstance());
        handlers.put(ErrorCode.USERNAME_OR_PWD_WRONG.getCode(), LoginRedirectHandler.getInstance());
        handlers.put(ErrorCode.USERNAME_PASSWORD_ERROR.getCode(), LoginRedirectHandler.getInstance());
        handlers.put(ErrorCode.SERVICE_OUTDATE.getCode(), LoginRedirectHandler.getInstance());
        handlers.put(ErrorCode.AMS_USER_ACCOUNT_NOT_EXIST.getCode(), LoginRedirectHandler.getInstance());
        handlers.put(ErrorCode.INVALID_USER_STATE.getCode(), ToastErrorHandler.getInstance());
        handlers.put(ErrorCode.REFUSED.getCode(), ToastErrorHandler.getInstance());
        handlers.put(ErrorCode.CONCURRENT_LOGIN_ERROR.getCode(), NetworkErrorHandler.getInstance());
        handlers.put(ErrorCode.CONCURRENT_LOGIN_ERROR.getCode(), NetworkErrorHandler.getInstance());
        handlers.put(ErrorCode.LOGIN_FROM_OTHER_DEVICE.getCode(), DialogErrorHandler.getInstance());
        handlers.put(ErrorCode.SEESION_OUTDATE.getCode(), SessionExpiredHandler.getInstance());
        handlers.put(ErrorCode.AP_PERMISSION_SESSION_EXPIRED.getCode(), SessionExpiredHandler.getInstance());
        handlers.put(ErrorCode.SESSION_KICKOUT_BY_MANAGER.getCode(), SessionExpiredHandler.getInstance());
        handlers.put(ErrorCode.DEVICE_NOT_AUTH.getCode(), LoginRedirectHandler.getInstance());
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        // A code is missing only if the map was changed after construction, and then it falls back
        // to the default handler. For example, SESSION_EXPIRED goes to SessionExpiredHandler,
        // while a code not listed below gets the toast.
        if (handlers.containsKey(errorCode.getCode())) {
            handlers.get(errorCode.getCode()).handle(errorCode, context);
        } else {
            DefaultErrorHandler.getInstance().handle(errorCode, context);
        }
    }

}
