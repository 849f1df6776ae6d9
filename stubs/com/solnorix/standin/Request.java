// Stand-in for the app's backend (no real server can be had): one request as a handler of the stand-in server sees it.
package com.solnorix.standin;

import java.util.Collections;
import java.util.Map;

/**
 * A request to the stand-in server: path, method, the merged parameters (query string, then
 * urlencoded or multipart body), the uploaded files, and the account of the session named by
 * sid/st (null when there is none or it is unknown).
 */
public final class Request {

    private final StandInServer server;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, UploadedFile> files;
    private final Store.Session session;

    Request(StandInServer server, String method, String path, Map<String, String> params,
            Map<String, UploadedFile> files, Store.Session session) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.files = files;
        this.session = session;
    }

    public StandInServer getServer() {
        return server;
    }

    public Store getStore() {
        return server.getStore();
    }

    /** "GET" or "POST". */
    public String getMethod() {
        return method;
    }

    /** The request path without the query string, e.g. "/mobile/auth/consigner/login". */
    public String getPath() {
        return path;
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    public Map<String, UploadedFile> getFiles() {
        return Collections.unmodifiableMap(files);
    }

    /** The file part of that name, or null. */
    public UploadedFile file(String name) {
        return files.get(name);
    }

    /** The parameter's value, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter's value, or def when absent or empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** True when the parameter is present and not blank. */
    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.trim().isEmpty();
    }

    /** The parameter's value; PARAMETER_ERROR when it is absent or blank. */
    public String require(String name) {
        if (!has(name)) {
            throw ApiError.badParam(name);
        }
        return params.get(name);
    }

    /** The parameter as a long, def when absent or empty; PARAMETER_ERROR when not a number. */
    public long longParam(String name, long def) {
        if (!has(name)) {
            return def;
        }
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (NumberFormatException e) {
            throw ApiError.badParam(name);
        }
    }

    /** The parameter as an int, def when absent or empty; PARAMETER_ERROR when not a number. */
    public int intParam(String name, int def) {
        if (!has(name)) {
            return def;
        }
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (NumberFormatException e) {
            throw ApiError.badParam(name);
        }
    }

    /** The parameter as a double, def when absent or empty; PARAMETER_ERROR when not a number. */
    public double doubleParam(String name, double def) {
        if (!has(name)) {
            return def;
        }
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (NumberFormatException e) {
            throw ApiError.badParam(name);
        }
    }

    /** The parameter as a boolean ("true"/"false"), def when absent or empty. */
    public boolean boolParam(String name, boolean def) {
        if (!has(name)) {
            return def;
        }
        return Boolean.parseBoolean(params.get(name).trim());
    }

    /** The session named by sid/st, or null. */
    public Store.Session getSession() {
        return session;
    }

    /** The logged-in account, or null when sid/st are missing or unknown. */
    public Store.Account getAccount() {
        return session == null ? null : session.getAccount();
    }
}
