/*
 * Shared-instance DataProvider that turns one online vehicle JSON object into an OnlineVehicle;
 * PageParser reuses it for every element of a page. parse delegates to a static helper that copies
 * strings, ids, measurements and flags, converts the coordinates, locate time and status, and
 * splits mobileList into a list.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateFormats;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class VehicleDetailParser implements DataProvider {

    private static final VehicleDetailParser instance = new VehicleDetailParser();

    public static VehicleDetailParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        return parseDetail(source);
    }

    /**
     * The JSON is parsed before the StringUtils.isNotBlank check, so invalid JSON throws regardless. When the check
     * fails, an empty OnlineVehicle is returned.
     */
    private static OnlineVehicle parseDetail(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        OnlineVehicle vehicle = new OnlineVehicle();
        if (StringUtils.isNotBlank(json)) {
            vehicle.setAttachmentFolderUrl(data.optString("attachmentFolderUrl"));
            vehicle.setPlateNumber(data.optString("plateNumber"));
            vehicle.setContact(data.optString("contact"));
            vehicle.setMobile(data.optString("mobile"));
            vehicle.setDestinations(data.optString("destinations"));
            vehicle.setLastAddress(data.optString("lastAddress"));
            // lng and lat are optional: a blank value leaves the coordinate unset, while a
            // non-numeric one throws NumberFormatException out of parse.
            String lng = data.optString("lng");
            if (StringUtils.isNotBlank(lng)) {
                vehicle.setLng(Double.valueOf(lng));
            }
            String lat = data.optString("lat");
            if (StringUtils.isNotBlank(lat)) {
                vehicle.setLat(Double.valueOf(lat));
            }
            vehicle.setDestinationsName(data.optString("destinationsName"));
            vehicle.setBoxStructure(data.optString("boxStructure"));
            vehicle.setComment(data.optString("comment"));
            vehicle.setTrailerAxleType(data.optString("trailerAxleType"));
            // Absent ids give 0 from optLong.
            vehicle.setVehicleLocationId(data.optLong("vehicleLocationId"));
            vehicle.setBindId(data.optLong("bindId"));
            vehicle.setVehicleId(data.optLong("vehicleId"));
            vehicle.setUserId(data.optLong("userId"));
            // A missing or malformed lastLocateTime throws ParseException, which is only logged,
            // so the field stays unset and the remaining fields are still read; a parsed value is
            // stored as epoch milliseconds.
            try {
                Date lastLocateTime = DateFormats.YMD_TIME_HM
                        .parse(data.optString("lastLocateTime"));
                vehicle.setLastLocateTime(lastLocateTime.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            vehicle.setConsignorVehicleBindingId(data.optLong("consignorVehicleBindingId"));
            // An absent vehicleLength or weight gives NaN from optDouble.
            vehicle.setVehicleLength(data.optDouble("vehicleLength"));
            vehicle.setWeight(data.optDouble("weight"));
            vehicle.setOpened(data.optBoolean("opened"));
            // attachment goes to photoFlags and distance to axleCount; absent ints give 0.
            vehicle.setPhotoFlags(data.optInt("attachment"));
            vehicle.setAudited(data.optInt("audited"));
            vehicle.setAxleCount(data.optInt("distance"));
            vehicle.setType(data.optInt("type"));
            // An absent status ("") or a name with no matching constant gives Default.
            vehicle.setStatus(EnumUtils.getEnum(OnlineVehicle.Status.class, data.optString("status"),
                    OnlineVehicle.Status.Default));
            // mobileList is comma-separated and goes to photoUrls, e.g. "a,b" gives [a, b]; an
            // empty value gives a new empty ArrayList, so photoUrls is set either way, while the
            // split result is fixed-size.
            String mobileList = data.optString("mobileList");
            if (!mobileList.isEmpty()) {
                vehicle.setPhotoUrls(Arrays.asList(mobileList.split(",")));
            } else {
                vehicle.setPhotoUrls(new ArrayList<String>());
            }
        }
        return vehicle;
    }

}
