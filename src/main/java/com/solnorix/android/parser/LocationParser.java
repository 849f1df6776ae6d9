/*
 * Maps one JSON object to a DisplayItem by copying nine keys with org.json opt defaults. Unlike
 * the other parsers in this package it has no shared instance, so callers construct it themselves.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.DisplayItem;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationParser implements DataProvider {

    @Override
    public Object parse(String src) throws JSONException {
        // No blank check is made, so empty text throws JSONException here.
        JSONObject object = new JSONObject(src);
        DisplayItem item = new DisplayItem();

        item.setId(object.optLong("userId"));
        item.setTitle(object.optString("username"));
        item.setTime(object.optLong("vehicleId"));
        item.setSubtitle(object.optString("plateNumber"));
        item.setDetail(object.optString("type"));
        item.setLatitude(object.optDouble("lat"));
        item.setLongitude(object.optDouble("lng"));
        item.setIcon(object.optString("address"));
        item.setTimestamp(object.optLong("locateTimeMillions"));

        return item;
    }
}
