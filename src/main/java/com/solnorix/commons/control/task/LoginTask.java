/*
 * Logs a user in against the SSO host. doRequest stores the caller and credentials in the shared
 * AppContext, adds client and device fields to the request data, and posts it, retrying once with
 * redirects enabled if the first attempt fails with a redirect IOException. Error codes from the
 * server become ERROR results instead of exceptions. onSucceed saves the activated and logged-on
 * flags and the daid, opens the home activity directly or after an expiry warning dialog, and then
 * starts a ProfileSyncTask.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.solnorix.commons.R;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.bean.Session;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.error.ActivationHandler;
import com.solnorix.commons.control.error.DialogNoticeHandler;
import com.solnorix.commons.exception.ErrorCodeException;
import com.solnorix.commons.exception.ConnectionException;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.http.HttpRequester;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.provider.SessionDataProvider;
import com.solnorix.commons.redirect.RedirectUtils;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.util.VersionUtils;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LoginTask extends ResponseHandler<LoginSession> {
    public LoginTask(final Activity activity) {
        super(activity);
        // Registers handlers for two codes: an expired service goes to the activation handler, and
        // an unauthorized device goes to the notice dialog that leads to login.
        addErrorHandler(ErrorCode.SERVICE_EXPIRED, new ActivationHandler.ActivatedHandler());
        addErrorHandler(ErrorCode.UNAUTHORIZED_DEVICE, DialogNoticeHandler.getInstance());
    }

    private ApiResult<LoginSession> requestSso(Map<String, Object> data) throws ErrorCodeException,
            ConnectionException, JSONException, IOException {
        // Posts to the SSO host at getPath() with a fresh SessionDataProvider and wraps the parsed
        // session as an OK result. Server error codes surface as ErrorCodeException for doRequest
        // to convert.
        return new ApiResult<LoginSession>(ApiResult.Status.OK,
                HttpRequester.post(HostProvider.getHost(
                        HostProvider.HostType.SSO, secure), getPath(),
                        data, SessionDataProvider.create(), null, true).execute());
    }

    @Override
    protected ApiResult<LoginSession> doRequest(String uri, Map<String, Object> data)
            throws IOException, ConnectionException, JSONException {
        ApiResult<LoginSession> result;
        AppContext.getInstance().setCaller(AppContext.Caller.WULIUQQ);
        // data must hold String values under username and password, since another type throws
        // ClassCastException. The caller's map is changed in place: four client fields are added,
        // and the retry below reuses the same map.
        final String username = (String) data.get("username");
        AppContext.getInstance().setUsername(username);
        final String password = (String) data.get("password");
        AppContext.getInstance().setPassword(password);
        data.put("clientId", DateFormats.API_LEVEL);
        data.put("client", VersionUtils.getOsVersion());
        data.put("version", VersionUtils.getAppVersionName());
        data.put("dfp", DeviceId.getDeviceUuid());
        try {
            result = requestSso(data);
        } catch (IOException e) {
            // Only a redirect IOException leads to a retry, and only one. Redirects are enabled on
            // HostProvider, and an IOException from the second attempt propagates to the caller.
            if (RedirectUtils.isRedirectException(e)) {
                HostProvider.setRedirectEnabled(true);
                try {
                    result = requestSso(data);
                } catch (ErrorCodeException e1) {
                    // An error code from the retry is converted the same way as one from the first
                    // attempt.
                    result = new ApiResult<LoginSession>(ApiResult.Status.ERROR,
                            e1.getErrorType());
                }
            } else {
                throw e;
            }
        } catch (ErrorCodeException e) {
            result = new ApiResult<LoginSession>(ApiResult.Status.ERROR, e.getErrorType());
        }
        return result;
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.SSO;
    }

    @Override
    protected void onSucceed(LoginSession loginSession) {
        AppPreferences.putBoolean2("ACTIVATED", true);
        WuliuQQApplication.setLoggedOn(true);
        Session session = loginSession.getSession();
        UserInfo2 profile = loginSession.getProfile();
        Prefs.setBoolean("showPasswordTip", true);
        CallerContext.setDefaultCaller(session);
        int daid = profile.getDaid();
        SharedPreferences.Editor edit = WuliuQQApplication.getPreferences().edit();
        edit.putInt("daid", daid);
        // commit writes synchronously, so daid is stored before the home activity is started.
        edit.commit();
        final Intent intent = new Intent(activity,
                ((WuliuQQApplication) activity.getApplication()).getHomeActivityClass());
        final Date expiredDate = profile.getExpireDate();
        final Date startDate = profile.getStartDate();
        final Date today = a.a.a.b.c.a_2.b(session.getStartTime(), 5);
        final Date warnDate = a.a.a.b.c.a_2.a(today, 2);
        // today and warnDate are both derived from the session start time. The warning appears
        // only when an expiry date exists and warnDate falls after it, so a null expiry date goes
        // straight to the home activity.
        if (null != expiredDate && warnDate.after(expiredDate)) {
            // Whole days left, using integer division by 86,400,000 ms per day. An expiry 3.5 days
            // after today gives 3, and one half a day past gives 0.
            final long ttl = (expiredDate.getTime() - today.getTime()) / 86400000L;
            TextRecord message = new TextRecord(
                    activity.getString(R.string.action_notice),
                    String.format(activity.getString(R.string.service_about_to_expire), ttl,
                            activity.getString(R.string.merchant)),
                    DialogConstants.DEFAULT_TYPE,
                    activity.getString(R.string.btn_detail),
                    activity.getString(R.string.btn_ignore));
            // In this branch, the dialog callback performs the navigation and finishing instead of
            // this method.
            DialogFactory.createDoubleButtonDialog(activity, message,
                    new LoginResultCallback(this, intent)).show();
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
        // Runs in both branches, right after the dialog is shown or the home activity is started.
        // It passes an empty parameter map, and the expiry date may be null.
        ProfileSyncTask task = new ProfileSyncTask(this, activity, startDate, expiredDate);
        task.execute(new RequestParams(new HashMap<String, Object>()));
    }

    @Override
    protected final void onError(ErrorCode errorCode) {
        super.onError(errorCode);
    }

    @Override
    protected String getPath() {
        return "/mobile/auth/consigner/login";
    }

    @Override
    protected final boolean requiresLogin() {
        // The login request runs without an existing session, unlike the profile and logout tasks.
        return false;
    }

    @Override
    protected final DataProvider<LoginSession> createParser() {
        return SessionDataProvider.create();
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected String getProgressMessage() {
        return activity.getString(R.string.message_login_waiting);
    }
}
