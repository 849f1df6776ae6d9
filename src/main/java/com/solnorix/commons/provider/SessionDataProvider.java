/*
 * Shared single parser that reads the whole login reply into a LoginSession with BeanReader.
 * Nested objects fill setters only when their parameter types are beans of the bean package.
 */
package com.solnorix.commons.provider;

import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.parser.BeanReader;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;

/**
 * Login, registration and activation reply: {"session":{sid, st, startTime}, "profile":{...}}.
 */
public final class SessionDataProvider implements DataProvider<LoginSession> {

    private static final SessionDataProvider INSTANCE = new SessionDataProvider();

    public static SessionDataProvider create() {
        return INSTANCE;
    }

    /**
     * Same as create().
     */
    public static SessionDataProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public LoginSession parse(String src) throws JSONException {
        // Blank content is not checked and makes new JSONObject throw JSONException.
        return BeanReader.read(src, LoginSession.class);
    }
}
