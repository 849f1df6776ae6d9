/*
 * Turns one log-entry JSON object into a WaybillLog. Its type comes from the "t" constant name,
 * and its waybill is parsed from the nested "wb" text by WaybillParser.parseOrder.
 * TrackPointParser hands this parser to a JsonDecoder for its "lg" list.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.WaybillLog;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusParser implements DataProvider {
    private static final StatusParser INSTANCE = new StatusParser();

    public static StatusParser getInstance() {
        return INSTANCE;
    }

    private StatusParser() {
    }

    @Override
    public Object parse(String src) throws JSONException {
        return parseStatus(src);
    }

    private static WaybillLog parseStatus(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        WaybillLog item = new WaybillLog();

        // An unknown type or a malformed waybill yields no entry
        try {
            item.setType(WaybillLog.LogType.valueOf(object.optString("t")));
            item.setWaybill(WaybillParser.parseOrder(object.optString("wb")));
        } catch (Throwable e) {
            item = null;
        }

        return item;
    }
}
