/*
 * Shared-instance DataProvider that turns one call record JSON object into a CallRecord, with
 * parse delegating to a static helper.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.CallRecord;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateFormats;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallRecordParser implements DataProvider {

    private static final CallRecordParser instance = new CallRecordParser();

    public static CallRecordParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        return parseCallRecord(source);
    }

    /**
     * Missing keys fall back to the optX defaults (0, false or an empty string); only the JSON
     * object itself must be valid, or JSONException propagates.
     */
    private static CallRecord parseCallRecord(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        CallRecord callRecord = new CallRecord();
        callRecord.setId(data.optLong("id"));
        callRecord.setSelected(data.optBoolean("myVehicle"));
        callRecord.setTimestamp(data.optLong("departurePlaceId"));
        callRecord.setRemark(data.optString("destinationPlaceId"));
        callRecord.setParentId(data.optLong("vehicleId"));
        callRecord.setAddress(data.optString("plateNumber"));
        callRecord.setName(data.optString("content"));
        callRecord.setStatus(data.optInt("duration"));
        callRecord.setPhone(data.optString("contact"));
        callRecord.setCode(data.optString("called"));
        callRecord.setTitle(data.optString("remark"));
        // An empty sourceType leaves owner unset; any other value must equal a VehicleTab constant
        // name exactly, or valueOf throws IllegalArgumentException out of parse.
        String sourceType = data.optString("sourceType");
        if (!sourceType.isEmpty()) {
            callRecord.setOwner(VehicleTab.valueOf(sourceType));
        }
        // A missing or badly formatted establishTimeStr throws ParseException, which is only
        // logged, so date stays unset and the record is still returned.
        try {
            callRecord.setDate(
                    DateFormats.YMD_TIME_HM.parse(data.optString("establishTimeStr")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return callRecord;
    }

}
