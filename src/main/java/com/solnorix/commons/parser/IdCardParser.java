/*
 * Shared single parser that reads an IdCard from a reply's JSON object with BeanReader.
 */
package com.solnorix.commons.parser;

import com.solnorix.commons.bean.IdCard;

import org.json.JSONException;

/**
 * One ID-card check record.
 */
public final class IdCardParser implements DataProvider<IdCard> {

    private static final IdCardParser INSTANCE = new IdCardParser();

    public static IdCardParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static IdCardParser create() {
        return INSTANCE;
    }

    @Override
    public IdCard parse(String src) throws JSONException {
        // Blank content gives null instead of the JSONException that new JSONObject would throw on
        // it.
        if (src == null || src.trim().length() == 0) {
            return null;
        }
        return BeanReader.read(src, IdCard.class);
    }
}
