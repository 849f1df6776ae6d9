package com.solnorix.android.parser;

import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateParser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleInfoParser implements DataProvider {

    private static final VehicleInfoParser instance = new VehicleInfoParser();

    private VehicleInfoParser() {
    }

    public static VehicleInfoParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        ExtendedRecord record = new ExtendedRecord();
        JSONObject data = new JSONObject(source);
        record.setBoxStructure(data.optString("boxStructure"));
        record.setContact(data.optString("contact"));
        record.setDestinations(data.optString("destinations"));
        record.setLastAddress(data.optString("lastAddress"));
        record.setDriverIdentity(data.optString("mobile"));
        record.setNumber(data.optString("plateNumber"));
        record.setTrailerAxleType(data.optString("trailerAxleType"));
        // lastLocateTime is read twice: here as a number, below as a formatted string for lastLocateMillis.
        // A non-numeric value yields 0 here, which is the epoch.
        record.setLastLocateTime(new Date(data.optLong("lastLocateTime")));
        record.setOpened(data.optBoolean("opened"));
        record.setVehicleId(data.optLong("vehicleId"));
        record.setBindId(data.optLong("bindId"));
        record.setVehicleLength(data.optDouble("vehicleLength"));
        record.setWeight(data.optDouble("weight"));
        record.setUserId(data.optLong("userId"));
        record.setLocalCall(data.optBoolean("localCall"));
        record.label = data.optString("my_vehicle_comment");
        record.setLastAddress(data.optString("lastAddress"));
        // lastLocateMillis holds the milliseconds of the string form, read with the pattern yyyy-MM-dd
        // HH:mm:ss.
        Date lastLocateTime = DateParser.parseDate(data.optString("lastLocateTime"),
                "yyyy-MM-dd HH:mm:ss");
        record.lastLocateMillis = lastLocateTime.getTime();
        // trackId goes to count, type to level, attachmentFolderUrl to tag, and lastCityId to
        // lastCityId.
        record.setCount(data.optInt("trackId"));
        record.setLevel(data.optInt("type"));
        record.setTag(data.optString("attachmentFolderUrl"));
        record.lastCityId = data.optLong("lastCityId");
        return record;
    }

}
