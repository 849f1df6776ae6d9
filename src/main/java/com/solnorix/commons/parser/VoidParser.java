package com.solnorix.commons.parser;

import org.json.JSONException;

/**
 * Parser of replies without content: the content is ignored.
 */
public final class VoidParser implements DataProvider<Void> {

    private static final VoidParser INSTANCE = new VoidParser();

    public static VoidParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static VoidParser create() {
        return INSTANCE;
    }

    @Override
    public Void parse(String src) throws JSONException {
        return null;
    }
}
