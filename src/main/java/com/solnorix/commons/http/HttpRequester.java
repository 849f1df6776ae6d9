package com.solnorix.commons.http;

import com.solnorix.commons.exception.ConnectionException;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.exception.ErrorCodeException;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.ProgressRequestBody;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the app server. The server answers HTTP 200 with the envelope
 * {"status":"OK","content":...} or {"status":"ERROR","errorCode":"...","message":"..."};
 * the content goes to the parser as text (objects and arrays as their JSON, strings raw, numbers
 * and booleans as their text, null or absent as "").
 */
public final class HttpRequester<T> {

    private final boolean post;
    private final String url;
    private final Map<String, Object> params;
    private final DataProvider<T> parser;
    private final Map<String, String> headers;
    private final boolean secure;
    private ProgressRequestBody.ProgressListener progressListener;
    private int timeout;

    private HttpRequester(boolean post, String url, Map<String, Object> params, DataProvider<T> parser,
                          Map<String, String> headers, boolean secure) {
        this.post = post;
        this.url = url;
        this.params = params;
        this.parser = parser;
        this.headers = headers;
        this.secure = secure;
    }

    /**
     * POST to host + path: form-encoded, or multipart when a value is a File.
     */
    public static <T> HttpRequester<T> post(String host, String path, Map<String, Object> params,
                                            DataProvider<T> parser, Map<String, String> headers, boolean secure) {
        return new HttpRequester<T>(true, host.concat(path), params, parser, headers, secure);
    }

    /**
     * GET of host + path with the params as query string.
     */
    public static <T> HttpRequester<T> get(String host, String path, Map<String, Object> params,
                                           DataProvider<T> parser, Map<String, String> headers, boolean secure) {
        return new HttpRequester<T>(false, host.concat(path), params, parser, headers, secure);
    }

    public HttpRequester<T> setProgressListener(ProgressRequestBody.ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /**
     * Socket timeout in ms for this request; 0 keeps the client's default.
     */
    public HttpRequester<T> setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public boolean isSecure() {
        return secure;
    }

    /**
     * Sends the request and returns the parsed content.
     *
     * @throws ErrorCodeException the server answered status ERROR
     * @throws ConnectionException the server answered an HTTP status other than 200
     * @throws JSONException the reply is no envelope, or the parser rejected the content
     * @throws IOException the server could not be reached
     */
    public T execute() throws ErrorCodeException, ConnectionException, JSONException, IOException {
        HttpRequestBase request;
        if (post) {
            request = HttpRequestBuilder.buildPostRequest(url, params, progressListener);
        } else {
            request = new HttpGet(buildQueryUrl(url, params));
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        if (timeout > 0) {
            HttpConnectionParams.setSoTimeout(request.getParams(), timeout);
        }
        HttpClient client = HttpClientFactory.getClient();
        HttpResponse response = client.execute(request);
        int statusCode = response.getStatusLine().getStatusCode();
        String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
        if (statusCode != 200) {
            throw new ConnectionException("HTTP " + statusCode + " from " + url);
        }
        JSONObject envelope = new JSONObject(body);
        String status = envelope.optString("status");
        if ("OK".equals(status)) {
            return parser.parse(contentText(envelope.opt("content")));
        }
        if ("ERROR".equals(status)) {
            throw new ErrorCodeException(ErrorCode.fromCode(envelope.optString("errorCode")));
        }
        throw new JSONException("unknown reply status: " + status);
    }

    private static String contentText(Object content) {
        if (content == null || content == JSONObject.NULL) {
            return "";
        }
        return content.toString();
    }

    private static String buildQueryUrl(String url, Map<String, Object> params) throws IOException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            separator = '&';
        }
        return sb.toString();
    }
}
