/*
 * Decodes a paged response into a VehicleBatch. Three integer keys fill offset, limit and count,
 * and the "elements" array text is handed to a JsonDecoder built around UserInfo2Parser, which
 * produces the item list. The private constructor keeps the shared instance the only one.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.VehicleBatch;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.UserInfo2Parser;
import com.solnorix.commons.parser.JsonDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageResultParser implements DataProvider {
    private static final PageResultParser INSTANCE = new PageResultParser();

    public static PageResultParser getInstance() {
        return INSTANCE;
    }

    private PageResultParser() {
    }

    @Override
    public Object parse(String src) throws JSONException {
        VehicleBatch vehicleBatch;
        // Returns null rather than an empty batch when StringUtils.isBlank holds for src, so callers must check
        // for null.
        if (StringUtils.isBlank(src)) {
            vehicleBatch = null;
        } else {
            JSONObject object = new JSONObject(src);
            vehicleBatch = new VehicleBatch();
            vehicleBatch.setOffset(object.optInt("pn"));
            vehicleBatch.setLimit(object.optInt("ps"));
            vehicleBatch.setCount(object.optInt("tn"));

            // A new decoder is built on each call. What the list holds when "elements" is missing
            // depends on how JsonDecoder treats the empty string that optString returns.
            JsonDecoder decoder = JsonDecoder.of(UserInfo2Parser.getInstance());
            vehicleBatch.setItems(decoder.decodeList(object.optString("elements")));
        }

        return vehicleBatch;
    }
}
