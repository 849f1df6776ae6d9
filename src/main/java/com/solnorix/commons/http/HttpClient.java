package com.solnorix.commons.http;

import com.solnorix.commons.bean.NamedValue;
import com.solnorix.commons.exception.ConnectionException;
import com.solnorix.commons.exception.ErrorCodeException;
import com.solnorix.commons.exception.RequestException;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.ProgressRequestBody;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

/**
 * Upload helper: one POST (multipart when a value is a File) with upload progress.
 */
public final class HttpClient {

    private HttpClient() {
    }

    /**
     * @return the path with the parsed reply content
     * @throws RequestException the server answered an HTTP status other than 200
     */
    public static <T> NamedValue<T> execute(String host, String path, Map<String, Object> params,
                                            DataProvider<T> parser,
                                            ProgressRequestBody.ProgressListener listener,
                                            boolean secure)
            throws ErrorCodeException, RequestException, IOException, JSONException {
        try {
            T value = HttpRequester.post(host, path, params, parser, null, secure)
                    .setProgressListener(listener).execute();
            return new NamedValue<T>(path, value);
        } catch (ConnectionException e) {
            throw new RequestException(e.getMessage(), e);
        }
    }
}
