/*
 * Builds a LocationInfo from JSON text by copying eight keys onto differently named fields, for
 * example "companyName" to province, using org.json's opt defaults. One shared instance is
 * returned by getInstance.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.LocationInfo;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompanyInfoParser implements DataProvider {
    private static DataProvider<LocationInfo> INSTANCE = new CompanyInfoParser();

    public static DataProvider<LocationInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(String src) throws JSONException {
        // Never returns null: input that StringUtils.isNotBlank rejects gives a LocationInfo with nothing set.
        LocationInfo locationInfo;
        if (StringUtils.isNotBlank(src)) {
            locationInfo = new LocationInfo();
            // Text that is non-blank but not a JSON object makes this constructor throw
            // JSONException before any field is set.
            JSONObject jsonObject = new JSONObject(src);
            locationInfo.setCity(jsonObject.optString("companyContactPerson"));
            // optDouble gives NaN, not 0, for a missing or non-numeric key, so latitude, longitude
            // and altitude can be NaN; the optInt fields fall back to 0.
            locationInfo.setLatitude(jsonObject.optDouble("remainingCharge"));
            locationInfo.setLongitude(jsonObject.optDouble("perCharge"));
            locationInfo.setProvince(jsonObject.optString("companyName"));
            locationInfo.setAccuracy(jsonObject.optInt("mobileCount"));
            locationInfo.setDistrict(jsonObject.optString("mobile"));
            locationInfo.setRadius(jsonObject.optInt("remainingWordsLength"));
            locationInfo.setAltitude(jsonObject.optDouble("totalCharge"));
        } else {
            locationInfo = new LocationInfo();
        }

        return locationInfo;
    }
}
