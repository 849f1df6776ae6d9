/*
 * Turns one JSON record into a CargoInfo, feeding keys to differently named setters: content to
 * cargo name, plateNumber to cargo type, sendTime to unit, count to quantity and charges to
 * volume.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.CargoInfo;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsRecordParser implements DataProvider {
    private static DataProvider<CargoInfo> INSTANCE = new SmsRecordParser();

    public static DataProvider<CargoInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(String src) throws JSONException {
        // Input that StringUtils.isNotBlank rejects yields an empty CargoInfo rather than null.
        CargoInfo messageInfo;
        if (StringUtils.isNotBlank(src)) {
            messageInfo = new CargoInfo();
            // Non-blank text that is not a JSON object throws JSONException here, so the caller
            // gets no CargoInfo.
            JSONObject jsonObject = new JSONObject(src);
            // A missing string key is stored as an empty string.
            messageInfo.setCargoName(jsonObject.optString("content"));
            messageInfo.setCargoType(jsonObject.optString("plateNumber"));
            messageInfo.setUnit(jsonObject.optString("sendTime"));
            // A missing count reads as 0 and missing charges as NaN.
            messageInfo.setQuantity(jsonObject.optInt("count"));
            messageInfo.setVolume(jsonObject.optDouble("charges"));
        } else {
            messageInfo = new CargoInfo();
        }

        return messageInfo;
    }
}
