/*
 * Shared-instance DataProvider for one page of online vehicles: pn, ps and tn become page number,
 * page size and total, and each entry of elements is decoded by VehicleDetailParser into the
 * page's vehicle list.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.android.model.VehiclePage;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageParser implements DataProvider {

    private static final PageParser instance = new PageParser();

    private PageParser() {
    }

    public static PageParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        JSONObject data = new JSONObject(source);
        VehiclePage vehiclePage = new VehiclePage();
        vehiclePage.setPageNo(data.optInt("pn"));
        vehiclePage.setPageSize(data.optInt("ps"));
        vehiclePage.setTotal(data.optInt("tn"));
        // elements is read with optString, so a missing list reaches parseList as an empty string.
        String elements = data.optString("elements");
        DataProvider<OnlineVehicle> provider = VehicleDetailParser.getInstance();
        vehiclePage.setVehicles(JsonDecoder.of(provider).parseList(elements));
        return vehiclePage;
    }

}
