/*
 * Sign-in task that SessionExpiredHandler uses when the stored login type is not the one handled
 * by ConsignorSignInTask. It posts to the consigner login path with empty parameters. On success
 * it installs only the returned session as the default caller, re-sends the failed request and
 * passes the result to the original response handler.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.util.Log;

import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.bean.Session;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.BaseTask;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DeviceId;

final class LoginFallbackTask extends BaseTask {

    final SessionExpiredHandler outer;
    final ControlContext requestHolder;
    final ResponseHandler action;

    LoginFallbackTask(SessionExpiredHandler handler, Activity activity, ControlContext requestHolder, ResponseHandler action) {
        super(activity);
        this.outer = handler;
        this.requestHolder = requestHolder;
        this.action = action;
    }

    @Override
    protected final void onSucceed(LoginSession loginSession) {
        // Unlike AutoLoginCallback, this does not update the profile or the activated and
        // logged-on flags.
        final Session session = loginSession.getSession();
        CallerContext.setDefaultCaller(session);

        Log.i("RemoteServiceAction", "auto re-sign in successfully, redo the RemoteServiceAction: " + getClass());

        // The retry reads the id and token from CallerContext, so it must come after
        // setDefaultCaller.
        final RequestParams action = requestHolder.getCallback();
        action.getParams().put("", CallerContext.getDefaultCaller().getId());
        action.getParams().put("", CallerContext.getDefaultCaller().getToken());
        action.getParams().put("", DeviceId.getDeviceUuid());
        ApiResult r = this.action.doRequest(action);
        this.action.handleResponse(r);
    }

    @Override
    protected final String getPath() {
        return "/mobile/auth/consigner/login";
    }

}
