/*
 * Maps one JSON object to a Payment. The "lat" and "lng" doubles are stored as fee and amount, and
 * the millisecond time is stored as the pay time.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.Payment;
import com.solnorix.commons.parser.DataProvider;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class PositionParser implements DataProvider {
    private static final PositionParser INSTANCE = new PositionParser();

    public static PositionParser getInstance() {
        return INSTANCE;
    }

    private PositionParser() {
    }

    @Override
    public Object parse(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        Payment item = new Payment();

        item.setId(object.optInt("id"));
        item.setRemark(object.optString("address"));
        // The value is read as milliseconds with no scaling, so a missing key gives Date(0), the
        // epoch.
        item.setPayTime(new Date(object.optLong("locateTimeMillions")));
        item.setFee(object.optDouble("lat"));
        item.setAmount(object.optDouble("lng"));

        return item;
    }
}
