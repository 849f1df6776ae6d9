/*
 * Builds a Timeline from JSON text. Up to seven date strings are parsed with
 * DateFormats.YMD_TIME_HMS, and then four numeric keys are copied. parse delegates to a static
 * helper that uses only locals, so the shared instance keeps no state between calls.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.Timeline;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.Logger;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsParser implements DataProvider {
    private static final StatisticsParser INSTANCE = new StatisticsParser();

    public static StatisticsParser getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object parse(String src) throws JSONException {
        return parseStatistics(src);
    }

    private static Timeline parseStatistics(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        Timeline item = new Timeline();

        // One try block covers all seven dates, so the first one that fails to parse stops the
        // rest. For example, if "ovst" fails, "ovst" through "ct" stay unset while "mst" and "met"
        // keep their values. The exception is only logged.
        try {
            String temp = object.optString("mst");
            if (StringUtils.isNotBlank(temp)) {
                item.setPickupTime(DateFormats.YMD_TIME_HMS.parse(temp));
            }

            temp = object.optString("met");
            if (StringUtils.isNotBlank(temp)) {
                // The key is read a second time rather than reusing temp; both reads give the same
                // string.
                item.setDeliveryTime(DateFormats.YMD_TIME_HMS.parse(object.optString("met")));
            }

            temp = object.optString("ovst");
            if (StringUtils.isNotBlank(temp)) {
                item.setSignTime(DateFormats.YMD_TIME_HMS.parse(object.optString("ovst")));
            }

            temp = object.optString("ovet");
            if (StringUtils.isNotBlank(temp)) {
                item.setReceiptTime(DateFormats.YMD_TIME_HMS.parse(object.optString("ovet")));
            }

            temp = object.optString("mvst");
            if (StringUtils.isNotBlank(temp)) {
                item.setCancelTime(DateFormats.YMD_TIME_HMS.parse(object.optString("mvst")));
            }

            temp = object.optString("mvet");
            if (StringUtils.isNotBlank(temp)) {
                item.setUpdateTime(DateFormats.YMD_TIME_HMS.parse(object.optString("mvet")));
            }

            temp = object.optString("ct");
            if (StringUtils.isNotBlank(temp)) {
                item.setEndTime(DateFormats.YMD_TIME_HMS.parse(object.optString("ct")));
            }
        } catch (ParseException e) {
            Logger.log(StatisticsParser.class.getSimpleName(), e.toString());
        }

        // These numeric fields sit outside the try block, so they are still set after a date fails
        // to parse.
        item.setTimestamp(object.optLong("idfcid"));
        item.setStatus(object.optInt("idc"));
        item.setDistance(object.optDouble("inc"));
        item.setWeight(object.optDouble("oc"));

        return item;
    }
}
