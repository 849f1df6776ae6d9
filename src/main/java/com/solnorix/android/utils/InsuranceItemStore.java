/*
 * Reads the insurance item list stored as JSON in the app preferences and parses it with
 * ItemParser.
 */
package com.solnorix.android.utils;

import android.util.Log;

import com.solnorix.android.model.InsuranceMainItem;
import com.solnorix.android.parser.ItemParser;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.parser.JsonDecoder;

import java.util.List;

import org.json.JSONException;

public final class InsuranceItemStore {
    public static List<InsuranceMainItem> loadInsuranceItems() {
        String json = WuliuQQApplication.getPreferences().getString("InsuranceMainItem", "");
        JsonDecoder decoder = JsonDecoder.create(ItemParser.getInstance());
        List items = null;
        try {
            items = decoder.parseList(json);
        } catch (JSONException e) {
            Log.e("Preferences", e.toString());
        }

        // Stays null when parsing throws a JSONException; the error is only logged.
        return items;
    }
}
