/*
 * Shared-instance DataProvider that copies one insurance policy JSON object into an InsuranceItem
 * field by field. Text fields use optString, so absent keys become empty strings; the three money
 * fields are converted to BigDecimal and the two integer fields default to 0.
 */
package com.solnorix.android.parser;

import java.math.BigDecimal;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsuranceParser implements DataProvider {

    private static final InsuranceParser instance = new InsuranceParser();

    private InsuranceParser() {
    }

    public static InsuranceParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        JSONObject jsonData = new JSONObject(source);
        InsuranceItem item = new InsuranceItem();
        item.setCode(jsonData.optString("insuranceName"));
        item.setName(jsonData.optString("insuranceTel"));
        item.setDesc(jsonData.optString("insuranceEmail"));
        item.setUnit(jsonData.optString("mark"));
        item.setPrice(jsonData.optString("quantity"));
        item.setCurrency(jsonData.optString("item"));
        item.setCategory(jsonData.optString("packCode"));
        item.setItemCode(jsonData.optString("itemCode"));
        item.setVoyNo(jsonData.optString("voyNo"));
        item.setStartPort(jsonData.optString("startPort"));
        item.setEndPort(jsonData.optString("endPort"));
        item.setMainItemCode(jsonData.optString("mainItemCode"));
        item.setItemContent(jsonData.optString("itemContent"));
        // optDouble returns NaN for an absent or non-numeric key and BigDecimal.valueOf(NaN)
        // throws NumberFormatException, so amount, rate and premium must each be present and
        // numeric; amount goes to minAmount and rate to maxAmount.
        item.setMinAmount(BigDecimal.valueOf(jsonData.optDouble("amount")));
        item.setMaxAmount(BigDecimal.valueOf(jsonData.optDouble("rate")));
        item.setPremium(BigDecimal.valueOf(jsonData.optDouble("premium")));
        item.setEffectDate(jsonData.optString("effectDate"));
        item.setSailDate(jsonData.optString("sailDate"));
        item.setPolicyNo(jsonData.optString("policyNo"));
        // status goes to sortOrder and ePolicyStatus to pageSize.
        item.setSortOrder(jsonData.optInt("status"));
        item.setPageSize(jsonData.optInt("ePolicyStatus"));
        return item;
    }

}
