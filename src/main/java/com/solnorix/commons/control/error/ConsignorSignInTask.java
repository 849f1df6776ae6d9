/*
 * Supplies only the endpoint path to NoCancelTask. SessionExpiredHandler adds the error handlers
 * and the result callback before executing it.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;

import com.solnorix.commons.control.task.NoCancelTask;

/**
 * <code>/mobile/tauth/consignor-sign-in</code>: 用户完成授权后，使用openID登录
 */
final class ConsignorSignInTask extends NoCancelTask {

    final SessionExpiredHandler outer;

    ConsignorSignInTask(SessionExpiredHandler handler, Activity activity) {
        super(activity);
        this.outer = handler;
    }

    @Override
    protected final String getPath() {
        return "/mobile/tauth/consignor-sign-in";
    }

}
