/*
 * Shared-instance DataProvider that builds an InsuranceMainItem from one main insurance item JSON
 * object, including two comma-separated code lists.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.InsuranceMainItem;
import com.solnorix.commons.parser.DataProvider;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemParser implements DataProvider {

    private static final ItemParser instance = new ItemParser();

    private ItemParser() {
    }

    public static ItemParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        JSONObject jsonData = new JSONObject(source);
        InsuranceMainItem mainItem = new InsuranceMainItem();
        // mainItemCode, itemContent, itemAbbr, id and rate are required: getString throws
        // JSONException if any is missing.
        mainItem.setMainItemCode(jsonData.getString("mainItemCode"));
        mainItem.setItemContent(jsonData.getString("itemContent"));
        mainItem.setItemAbbr(jsonData.getString("itemAbbr"));
        mainItem.setId(jsonData.getString("id"));
        mainItem.setRate(jsonData.getString("rate"));
        mainItem.setEnabled(jsonData.optBoolean("enabled"));
        // An absent maxAmount or minAmount gives NaN from optDouble; franchise is stored as the
        // max amount text.
        mainItem.setMaxAmount(jsonData.optDouble("maxAmount"));
        mainItem.setMinAmount(jsonData.optDouble("minAmount"));
        mainItem.setMaxAmountText(jsonData.optString("franchise"));
        String itemCodes = jsonData.optString("itemCodes");
        // An absent itemCodes gives an empty string, which splits into a one-element list holding
        // an empty string rather than an empty list; the Arrays.asList result is fixed-size.
        String[] itemCodeArray = itemCodes.split(",");
        if (itemCodeArray != null) {
            mainItem.setSubItemCodes(Arrays.asList(itemCodeArray));
        }
        String packCodes = jsonData.optString("packCodes");
        String[] packCodeArray = packCodes.split(",");
        if (packCodeArray != null) {
            mainItem.setSubItemNames(Arrays.asList(packCodeArray));
        }
        return mainItem;
    }

}
