/*
 * Recovers from an expired session by signing in again and replaying the failed request, or by
 * returning to the start screen. With a stored open id and auto login on, it runs
 * ConsignorSignInTask for one login type, with AutoLoginCallback retrying the request, and
 * LoginFallbackTask for any other type. With no open id, or if setup throws, it shows a toast and
 * restarts the app.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ControlContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public final class SessionExpiredHandler implements ErrorHandler {

    public static SessionExpiredHandler instance = new SessionExpiredHandler();

    public static SessionExpiredHandler getInstance() {
        return instance;
    }

    @Override
    public final void handle(ErrorCode errorCode, ControlContext context) {
        Log.i("RemoteServiceAction", "session expired");

        final Activity activity = context.getActivity();
        // The task's response handler is captured so that the retried request's response goes back
        // through it.
        ResponseHandler responseHandler = context.getTask();

        try {
            final AppContext appContext = AppContext.getInstance();
            // A null, empty or whitespace-only open id counts as no saved credential.
            if (StringUtils.isNotBlank(appContext.getOpenId())) {
                Log.i("RemoteServiceAction", "start automatically re-sign in");

                // With an open id but auto login off, nothing happens: there is no retry, toast or
                // restart.
                if (appContext.isAutoLogin()) {
                    if (AppContext.LoginType.TENCENT.equals(appContext.getLoginType())) {
                        final Map<String, Object> params = new HashMap<String, Object>();
                        params.put("openid", appContext.getOpenId());
                        params.put("", DeviceId.getDeviceUuid());
                        params.put("clientId", DateFormats.API_LEVEL);
                        params.put("client", VersionUtils.getOsVersion());
                        params.put("version", VersionUtils.getAppVersionName());

                        // Two codes get handlers on the sign-in task itself: a missing user goes
                        // to ClearTaskRedirectHandler, and an expired service goes to the
                        // activation notice.
                        new ConsignorSignInTask(this, activity)
                                .addErrorHandler(ErrorCode.USER_NOT_EXIST, ClearTaskRedirectHandler.getInstance())
                                .addErrorHandler(ErrorCode.SERVICE_EXPIRED, ActivationHandler.getInstance())
                                .setCallback(new AutoLoginCallback(this, activity, context, responseHandler))
                                .execute(new RequestParams[]{new RequestParams(params)});
                    } else {
                        // Any other login type, including null, takes this branch, because equals
                        // is called on the constant.
                        new LoginFallbackTask(this, activity, context, responseHandler).execute(new RequestParams(new HashMap<String, Object>()));
                    }
                }
            } else {
                Log.i("RemoteServiceAction",
                        "no saved credential found, will go to login activity");
                Toast.makeText(activity, activity.getString(R.string.no_saved_credential), Toast.LENGTH_LONG).show();
                restartApp(activity);
            }
        } catch (Exception e) {
            // Any exception while reading the app context or starting a task is handled like a
            // missing credential, except that the toast shows the original error's message.
            Log.i("RemoteServiceAction",
                    "exception occurred when automatically re-sign in due to: " + e);
            Log.i("RemoteServiceAction", "will go to login activity");
            Toast.makeText(activity, errorCode.getMessage(),
                    Toast.LENGTH_LONG).show();
            restartApp(activity);
        }
    }

    /**
     * Starts the start activity and finishes the current one; unlike ToastErrorHandler, it sets no
     * CLEAR_TOP flag.
     */
    private static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, ((WuliuQQApplication) activity.getApplication()).getStartActivityClass());
        activity.startActivity(intent);
        activity.finish();
    }

}
