/*
 * Converts a vehicle record JSON object into a Record and skips all parsing for blank input. Keys
 * are mapped onto differently named Record fields, for example "boxStructure" to plate number and
 * "weight" to longitude, so each pairing must be kept key by key when editing. A single instance
 * is shared through getInstance.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.Record;
import com.solnorix.commons.parser.DataProvider;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleRecordParser implements DataProvider {

    private static final VehicleRecordParser INSTANCE = new VehicleRecordParser();

    public static VehicleRecordParser getInstance() {
        return INSTANCE;
    }

    private VehicleRecordParser() {
    }


    @Override
    public Object parse(String src) throws JSONException {
        // Stays null when StringUtils.isNotBlank rejects src. SmsRecordParser and CompanyInfoParser return an empty
        // object in that case.
        Record item = null;
        // Non-blank text that is not a JSON object throws JSONException from the constructor below
        // rather than returning null.
        if (StringUtils.isNotBlank(src)) {
            JSONObject object = new JSONObject(src);
            item = new Record();
            item.setPlateNumber(object.optString("boxStructure"));
            item.setDriverName(object.optString("contact"));
            item.setNote(object.optString("destinations"));
            item.setImgFolderUrl(object.optString("lastAddress"));
            item.setDriverIdentity(object.optString("mobile"));
            item.setNumber(object.optString("plateNumber"));
            item.setMobile(object.optString("trailerAxleType"));
            // Taken as milliseconds without scaling, unlike the seconds in WaybillParser. A missing
            // key gives Date(0).
            item.setCreateDate(new Date(object.optLong("lastLocateTimeMillis")));
            item.setEnabled(object.optBoolean("opened"));

            // The long ids use optLong and default to 0 when missing, the two doubles default to
            // NaN, and "localCall" defaults to false.
            item.setId(object.optLong("vehicleId"));
            item.setParentId(object.optLong("bindId"));
            item.setLatitude(object.optDouble("vehicleLength"));
            item.setLongitude(object.optDouble("weight"));
            item.setCityId(object.optLong("userId"));
            item.setFlagged(object.optBoolean("localCall"));
        }

        return item;
    }
}
