/*
 * Shared-instance DataProvider mapping a wallet summary onto Stats: remainingAmount to ratio and
 * the local, surround and my vehicle counts to first, second and third.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.Stats;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletParser implements DataProvider {

    private static final WalletParser instance = new WalletParser();

    public static WalletParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        Stats wallet;
        // Blank or null input returns a Stats with no fields set instead of null, unlike
        // SettingsParser; absent keys default to 0 or 0.0.
        if (StringUtils.isNotBlank(source)) {
            wallet = new Stats();
            JSONObject jsonData = new JSONObject(source);
            wallet.setRatio(jsonData.optDouble("remainingAmount", 0.0));
            wallet.setFirst(jsonData.optInt("localVehiclesCount", 0));
            wallet.setThird(jsonData.optInt("myVehiclesCount", 0));
            wallet.setSecond(jsonData.optInt("surroundVehiclesCount", 0));
        } else {
            wallet = new Stats();
        }
        return wallet;
    }

}
