package com.solnorix.android.parser;

import com.solnorix.android.model.OrderDetail;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateFormats;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON keys feed differently named setters, e.g. departurePlaceId goes to setTimestamp,
 * plateNumber to setAddress and content to setName. Keep both sides in step when changing either.
 */
public final class OrderParser implements DataProvider {

    private static final OrderParser instance = new OrderParser();

    public static OrderParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        return parseOrder(source);
    }

    private static OrderDetail parseOrder(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        OrderDetail order = new OrderDetail();
        order.setId(data.optLong("id"));
        order.setSelected(data.optBoolean("myVehicle"));
        order.setTimestamp(data.optLong("departurePlaceId"));
        order.setRemark(data.optString("destinationPlaceId"));
        order.setParentId(data.optLong("vehicleId"));
        order.setAddress(data.optString("plateNumber"));
        order.setName(data.optString("content"));
        order.setStatus(data.optInt("duration"));
        order.setPhone(data.optString("contact"));
        order.setCode(data.optString("called"));
        order.setTitle(data.optString("remark"));
        String sourceType = data.optString("sourceType");
        // An empty or missing sourceType leaves the owner unset. A value that names no VehicleTab
        // constant throws IllegalArgumentException and fails the parse.
        if (!sourceType.isEmpty()) {
            order.setOwner(VehicleTab.valueOf(sourceType));
        }
        // A ParseException leaves the date unset and is only logged.
        try {
            order.setDate(
                    DateFormats.YMD_TIME_HM.parse(data.optString("establishTimeStr")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return order;
    }

}
