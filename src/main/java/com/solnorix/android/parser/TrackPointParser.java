/*
 * Decodes a sync batch into a WaybillSyncSet. "s" and "cid" become the last update time and the
 * cid, and the "lg" array text goes through a JsonDecoder wrapping StatusParser to build the
 * WaybillLog list.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.WaybillLog;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackPointParser implements DataProvider {
    private static final TrackPointParser INSTANCE = new TrackPointParser();

    public static TrackPointParser getInstance() {
        return INSTANCE;
    }

    private TrackPointParser() {
    }

    @Override
    public Object parse(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        WaybillSyncSet item = new WaybillSyncSet();
        item.setLastUpdateTime(object.optLong("s"));
        item.setCid(object.optLong("cid"));
        JsonDecoder<WaybillLog> decoder = JsonDecoder.of(StatusParser.getInstance());
        // StatusParser returns null for entries it cannot read; whether those nulls reach the list
        // depends on JsonDecoder.
        item.setWaybillLogs(decoder.decodeList(object.optString("lg")));
        return item;
    }
}
