/*
 * Shared single parser that reads the whole reply content as one int.
 */
package com.solnorix.commons.parser;

import org.json.JSONException;

/**
 * The content as a whole number.
 */
public final class IntegerParser implements DataProvider<Integer> {

    private static final IntegerParser INSTANCE = new IntegerParser();

    public static IntegerParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static IntegerParser create() {
        return INSTANCE;
    }

    @Override
    public Integer parse(String src) throws JSONException {
        try {
            // Trimmed first, so " 42 " gives 42. Text such as "4.0" throws JSONException, and null
            // content throws NullPointerException.
            return Integer.valueOf(src.trim());
        } catch (NumberFormatException e) {
            throw new JSONException("not a number: " + src);
        }
    }
}
