/*
 * Sends the login request to the SSO host without a session and parses the reply into a
 * LoginSession. Before sending, any param the caller left null or absent is filled from the saved
 * account and the device, then ResponseHandler's request path sends it.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.exception.ConnectionException;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.provider.SessionDataProvider;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.commons.util.VersionUtils;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * Login with the saved credentials (splash auto-login, re-login after a lost session,
 * activation, openid sign-in). Params the caller leaves out are filled from the saved account and
 * the device.
 */
public abstract class BaseTask extends ResponseHandler<LoginSession> {

    public BaseTask(Activity activity) {
        super(activity);
    }

    @Override
    protected String getPath() {
        return "/mobile/auth/consigner/login";
    }

    @Override
    protected HostProvider.HostType getServiceType() {
        return HostProvider.HostType.SSO;
    }

    @Override
    protected boolean requiresLogin() {
        // False keeps ResponseHandler from adding sid, st, clientId and dfp, so doRequest below
        // fills clientId and dfp itself.
        return false;
    }

    @Override
    protected DataProvider<LoginSession> createParser() {
        return SessionDataProvider.create();
    }

    @Override
    protected ApiResult<LoginSession> doRequest(String url, Map<String, Object> data)
            throws IOException, ConnectionException, JSONException {
        AppContext appContext = AppContext.getInstance();
        // containsKey means an "openid" key, even with a null value, skips the saved username and
        // password.
        if (!data.containsKey("openid")) {
            putIfAbsent(data, "username", appContext.getUsername());
            putIfAbsent(data, "password", appContext.getPassword());
        }
        putIfAbsent(data, "clientId", DateFormats.API_LEVEL);
        putIfAbsent(data, "client", VersionUtils.getOsVersion());
        putIfAbsent(data, "version", VersionUtils.getAppVersionName());
        putIfAbsent(data, "dfp", DeviceId.getDeviceUuid());
        return super.doRequest(url, data);
    }

    private static void putIfAbsent(Map<String, Object> data, String key, Object value) {
        // A key mapped to null counts as absent, so a caller's explicit null username is replaced
        // by the saved one.
        if (data.get(key) == null) {
            data.put(key, value);
        }
    }
}
