/*
 * Decodes a waybill JSON object into a Waybill. parseOrder is public and static so StatusParser
 * can parse a nested waybill string directly. parse is the DataProvider entry point and delegates
 * to it through the shared instance.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.Waybill;
import com.solnorix.commons.parser.DataProvider;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class WaybillParser implements DataProvider {
    private static final WaybillParser INSTANCE = new WaybillParser();

    public static WaybillParser getInstance() {
        return INSTANCE;
    }

    private WaybillParser() {
    }

    @Override
    public Object parse(String src) throws JSONException {
        return parseOrder(src);
    }

    public static Waybill parseOrder(String src) throws JSONException {
        JSONObject object = new JSONObject(src);
        Waybill item = new Waybill();
        item.setToCityId(object.optInt("tci"));
        item.setFromCityId(object.optInt("fci"));
        // "ct" and "ut" are given in seconds
        item.setCreateDate(new Date(object.optLong("ct") * 1000));
        item.setUpdateDate(new Date(object.optLong("ut") * 1000));
        item.setImgFolderUrlBackup(object.optString("nts"));
        item.setNote(object.optString("dir"));
        item.setMobile(object.optString("m"));
        item.setPlateNumber(object.optString("pn"));
        item.setDriverIdentityNumber(object.optString("icn"));
        item.setDriverName(object.optString("dn"));
        item.setNumber(object.optString("wbn"));
        // Read with optLong, so the id keeps its full long range.
        item.setId(object.optLong("id"));
        // optInt gives 0 when "atm" is missing or not numeric.
        item.setAttachment(object.optInt("atm"));
        return item;
    }
}
