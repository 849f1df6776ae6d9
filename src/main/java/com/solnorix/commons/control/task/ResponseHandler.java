package com.solnorix.commons.control.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.Session;
import com.solnorix.commons.control.error.ErrorHandler;
import com.solnorix.commons.control.error.ErrorHandlerRegistry;
import com.solnorix.commons.exception.ConnectionException;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.exception.ErrorCodeException;
import com.solnorix.commons.http.HttpRequester;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.HostProvider;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Base of every server request. On the worker thread it sends the params (plus sid, st, clientId
 * and dfp when the task requires login) to host + path and parses the reply's content; on the UI
 * thread it hands the result to onSucceed / onError / onStatus and to the listener.
 */
public abstract class ResponseHandler<T> extends AsyncTask<RequestParams, Integer, ApiResult<T>> {

    private static final String TAG = "ResponseHandler";

    /**
     * Process-wide handlers for server error codes that the task has no handler of its own for.
     */
    private static ErrorHandler defaultErrorHandler;

    public Activity activity;
    protected ProgressDialog progressDialog;
    /**
     * Passed to HostProvider.getHost as ignoreIpConfig; set from isSecure() for each request.
     */
    protected boolean secure;
    /**
     * Socket timeout in ms, 0 for the client's default.
     */
    protected int timeout;

    private final Map<String, ErrorHandler> errorHandlers = new HashMap<String, ErrorHandler>();
    private TaskListener<T> listener;
    private RequestParams requestParams;

    public ResponseHandler(Activity activity) {
        this.activity = activity;
        this.listener = new TaskListener.BaseActivityTask<T>(activity);
    }

    // ---- request hooks ----

    protected abstract String getPath();

    protected abstract DataProvider<T> createParser();

    protected HostProvider.HostType getServiceType() {
        return HostProvider.HostType.HOST;
    }

    /**
     * True adds the session (sid, st) with clientId and dfp to the params; tasks that need no
     * session (login, password reset, ...) return false.
     */
    protected boolean requiresLogin() {
        return true;
    }

    protected boolean isShowProgress() {
        return true;
    }

    protected String getProgressMessage() {
        return activity.getString(R.string.waiting);
    }

    protected boolean isSecure() {
        return false;
    }

    /**
     * False sends a GET with the params as query string.
     */
    protected boolean isPostRequest() {
        return true;
    }

    protected boolean isCancelable() {
        return false;
    }

    /**
     * False asks the server and proxies not to answer from a cache.
     */
    protected boolean isCacheEnabled() {
        return true;
    }

    /**
     * False keeps transport failures away from the listener, so no error toast is shown.
     */
    protected boolean isShowErrorMessage() {
        return true;
    }

    // ---- chainable setup ----

    public ResponseHandler<T> addErrorHandler(ErrorCode errorCode, ErrorHandler handler) {
        errorHandlers.put(errorCode.getCode(), handler);
        return this;
    }

    /**
     * Takes the listener as a raw type: callers pass raw listeners (e.g. subclasses of the raw
     * BaseActivityTask), and a generic parameter would erase this method's return type at those
     * calls, so a chained execute(params) would hand an Object[] to doInBackground.
     */
    @SuppressWarnings("unchecked")
    public ResponseHandler<T> setCallback(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    public TaskListener<T> getTask() {
        return listener;
    }

    // ---- AsyncTask ----

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isShowProgress()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(getProgressMessage());
            progressDialog.setCancelable(false);
            if (isCancelable()) {
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        activity.getString(android.R.string.cancel), new CancelClickListener(this));
            }
            progressDialog.show();
        }
    }

    @Override
    protected ApiResult<T> doInBackground(RequestParams... params) {
        return request(params);
    }

    @Override
    protected void onPostExecute(ApiResult<T> result) {
        handleResponse(result);
    }

    /**
     * Runs the request of the first params on the calling thread.
     */
    public ApiResult<T> request(RequestParams... params) {
        return doRequest(params != null && params.length > 0 ? params[0] : null);
    }

    /**
     * Sends the request on the calling thread; network and parse failures become the matching
     * Status. The params map is kept, so error handlers can replay it.
     */
    public ApiResult<T> doRequest(RequestParams params) {
        if (params == null) {
            params = new RequestParams(new HashMap<String, Object>());
        } else if (params.getParams() == null) {
            params = new RequestParams(new HashMap<String, Object>());
        }
        requestParams = params;
        Map<String, Object> data = params.getParams();
        if (requiresLogin()) {
            Session session = CallerContext.getDefaultCaller();
            if (session != null) {
                data.put("sid", session.getSid());
                data.put("st", session.getSt());
            }
            data.put("clientId", DateFormats.API_LEVEL);
            data.put("dfp", DeviceId.getDeviceUuid());
        }
        secure = isSecure();
        try {
            String url = HostProvider.getHost(getServiceType(), secure).concat(getPath());
            return doRequest(url, data);
        } catch (UnknownHostException e) {
            Log.e(TAG, "unknown host: " + e);
            return new ApiResult<T>(ApiResult.Status.DNS_ERROR);
        } catch (IOException e) {
            Log.e(TAG, "io error: " + e);
            return new ApiResult<T>(ApiResult.Status.IO_ERROR);
        } catch (ConnectionException e) {
            Log.e(TAG, "server error: " + e);
            return new ApiResult<T>(ApiResult.Status.INTERNAL_ERROR);
        } catch (JSONException e) {
            Log.e(TAG, "json error: " + e);
            return new ApiResult<T>(ApiResult.Status.JSON_ERROR);
        } catch (RuntimeException e) {
            Log.e(TAG, "unknown error", e);
            return new ApiResult<T>(ApiResult.Status.UNKNOWN_ERROR);
        }
    }

    /**
     * Sends params to url and wraps the parsed content (OK) or the server's error code (ERROR).
     */
    protected ApiResult<T> doRequest(String url, Map<String, Object> data)
            throws IOException, ConnectionException, JSONException {
        Map<String, String> headers = null;
        if (!isCacheEnabled()) {
            headers = new HashMap<String, String>();
            headers.put("Cache-Control", "no-cache");
        }
        HttpRequester<T> requester = isPostRequest()
                ? HttpRequester.post(url, "", data, createParser(), headers, secure)
                : HttpRequester.get(url, "", data, createParser(), headers, secure);
        try {
            return new ApiResult<T>(ApiResult.Status.OK, requester.setTimeout(timeout).execute());
        } catch (ErrorCodeException e) {
            return new ApiResult<T>(ApiResult.Status.ERROR, e.getErrorType());
        }
    }

    // ---- result hooks (UI thread) ----

    /**
     * Dismisses the progress dialog and dispatches on the status.
     */
    public void handleResponse(ApiResult<T> result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result == null) {
            onStatus(ApiResult.Status.UNKNOWN_ERROR);
            return;
        }
        switch (result.getStatus()) {
            case OK:
                onSucceed(result.getContent());
                break;
            case ERROR:
                onError(result.getErrorCode());
                break;
            default:
                onStatus(result.getStatus());
                break;
        }
    }

    /**
     * Passes the content to the listener.
     */
    protected void onSucceed(T result) {
        listener.onResult(result);
    }

    /**
     * A handler added to this task wins; otherwise the process-wide registry handles the code.
     */
    protected void onError(ErrorCode errorCode) {
        ControlContext context = new ControlContext(activity, this, requestParams);
        ErrorHandler handler = errorHandlers.get(errorCode.getCode());
        if (handler != null) {
            handler.handle(errorCode, context);
        } else {
            getDefaultErrorHandler().handle(errorCode, context);
        }
    }

    /**
     * A client-side failure (IO_ERROR, JSON_ERROR, DNS_ERROR, INTERNAL_ERROR, UNKNOWN_ERROR).
     */
    protected void onStatus(ApiResult.Status status) {
        if (isShowErrorMessage()) {
            listener.onError(status);
        }
    }

    /**
     * Publishes progress from helpers outside the task (e.g. upload progress listeners).
     */
    public void updateProgress(Integer... values) {
        publishProgress(values);
    }

    /**
     * Called when the user cancels the progress dialog: no result reaches the listener any more.
     */
    protected void clearState() {
        listener = TaskListener.DEFAULT_LISTENER;
    }

    private static synchronized ErrorHandler getDefaultErrorHandler() {
        if (defaultErrorHandler == null) {
            defaultErrorHandler = new ErrorHandlerRegistry();
        }
        return defaultErrorHandler;
    }
}
