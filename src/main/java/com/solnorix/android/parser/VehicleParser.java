/*
 * Copies a vehicle JSON object field by field into a Vehicle. It uses org.json's opt methods, so a
 * missing key becomes an empty string, 0, false or NaN instead of an error. A single shared
 * instance is returned by getInstance.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.Vehicle;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleParser implements DataProvider {
    private static final VehicleParser INSTANCE = new VehicleParser();

    public static VehicleParser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        Vehicle item = new Vehicle();

        item.setVehicleId(object.optLong("vehicleId"));
        item.setBindId(object.optLong("bindId"));
        item.setPlateNumber(object.optString("plateNumber"));
        item.setContact(object.optString("contact"));
        item.setMobile(object.optString("mobile"));
        item.setBoxStructure(object.optString("boxStructure"));
        item.setTrailerAxleType(object.optString("trailerAxleType"));
        // optDouble yields NaN when the key is missing, so length and weight need NaN checks
        // rather than zero checks.
        item.setVehicleLength(object.optDouble("vehicleLength"));
        item.setWeight(object.optDouble("weight"));
        item.setDestinations(object.optString("destinations"));
        item.setOpened(object.optBoolean("opened"));
        item.setComment(object.optString("comment"));

        // Key and setter names differ here: "distance" fills weight2 and "trackId" fills count, so
        // any change must keep this pairing.
        item.setWeight2(object.optDouble("distance"));
        item.setCount(object.optInt("trackId"));
        item.setMyVehicleComment(object.optString("myVehicleComment"));
        item.setAttachment(object.optInt("attachment"));
        item.setAttachmentFolderUrl(object.optString("attachmentFolderUrl"));

        return item;
    }
}
