/*
 * Shared-instance DataProvider mapping a charge response onto a Setting: chargeMsg to value,
 * successMsg to key and needCharge to enabled.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.Setting;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChargeParser implements DataProvider {

    private static final ChargeParser instance = new ChargeParser();

    public static ChargeParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        // Invalid JSON throws JSONException; absent keys give an empty string or false.
        JSONObject data = new JSONObject(source);
        Setting charge = new Setting();
        charge.setValue(data.optString("chargeMsg"));
        charge.setKey(data.optString("successMsg"));
        charge.setEnabled(data.optBoolean("needCharge"));
        return charge;
    }

}
