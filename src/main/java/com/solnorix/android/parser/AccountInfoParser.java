/*
 * Maps a JSON object onto a TripInfo. Strings and booleans are copied directly, while three
 * numeric values and a pay-type name are set only when present and non-blank; otherwise those
 * setters are not called at all. A single instance is shared through getInstance.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.TripInfo;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountInfoParser implements DataProvider {
    private static DataProvider<TripInfo> INSTANCE = new AccountInfoParser();

    public static DataProvider<TripInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(String src) throws JSONException {
        TripInfo message = new TripInfo();
        JSONObject object = new JSONObject(src);
        // optString and optBoolean do not throw for a missing key; they give an empty string and
        // false, so absent fields are set to those values.
        message.setNote(object.optString("cost"));
        message.setInsured(object.optBoolean("bought"));
        message.setUrgent(object.optBoolean("visible"));
        message.setOrigin(object.optString("mobile"));
        message.setDestination(object.optString("mobile1"));
        message.setCargoName(object.optString("mobile2"));
        message.setContactName(object.optString("mobile3"));

        // Numeric fields arrive as strings and are parsed only when StringUtils.isNotBlank accepts them; a
        // non-numeric value throws NumberFormatException, which escapes parse uncaught.
        String temp = object.optString("balance");
        if (StringUtils.isNotBlank(temp)) {
            double price = Double.parseDouble(temp);
            message.setPrice(price);
        }

        temp = object.optString("callPrice");
        if (StringUtils.isNotBlank(temp)) {
            double weight = Double.parseDouble(temp);
            message.setDistance(weight);
        }

        // Key, variable and setter names do not line up: "viewPrice" goes through a variable named
        // distance into setWeight.
        temp = object.optString("viewPrice");
        if (StringUtils.isNotBlank(temp)) {
            double distance = Double.parseDouble(temp);
            message.setWeight(distance);
        }

        message.setContactPhone(object.optString("tel"));

        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // non-blank text, and nothing here catches it.
        temp = object.optString("type");
        if (StringUtils.isNotBlank(temp)) {
            TripInfo.PayType payType = TripInfo.PayType.valueOf(temp);
            message.setPayType(payType);
        }

        return message;
    }
}
