/*
 * Parses a response whose elements field holds a list of insurance items, decoding each through
 * InsuranceParser into an ItemList.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.model.ItemList;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElementListParser implements DataProvider {

    private static final ElementListParser instance = new ElementListParser();

    private ElementListParser() {
    }

    public static ElementListParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        JSONObject jsonData = new JSONObject(source);
        ItemList list = new ItemList();
        // getString makes elements mandatory: without it JSONException propagates, unlike the
        // optString read in PageParser.
        String elements = jsonData.getString("elements");
        DataProvider<InsuranceItem> provider = InsuranceParser.getInstance();
        list.setItems(JsonDecoder.of(provider).parseList(elements));
        return list;
    }

}
