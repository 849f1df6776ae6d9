package com.solnorix.commons.parser;

import org.json.JSONException;

/**
 * The content as text (HTML, a message, or the JSON text of an object).
 */
public final class StringParser implements DataProvider<String> {

    private static final StringParser INSTANCE = new StringParser();

    public static StringParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static StringParser create() {
        return INSTANCE;
    }

    @Override
    public String parse(String src) throws JSONException {
        return src;
    }
}
