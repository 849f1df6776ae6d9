// Stand-in for the app's backend (no real server can be had): one path of the stand-in server.
package com.solnorix.standin;

/**
 * Answers one request path. The returned value becomes the envelope's "content": a
 * {@link org.json.JSONObject}, {@link org.json.JSONArray}, String, Number, Boolean or null; a
 * {@link RawResponse} is sent as it is, without the envelope. An {@link ApiError} becomes
 * {"status":"ERROR","errorCode":...}.
 */
public interface Handler {
    Object handle(Request request) throws Exception;
}
