package com.solnorix.commons.parser;

import com.solnorix.commons.bean.ProductSummary;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product of the product list, with the short keys that ProductListTask also uses for the
 * cached copy: id, n (name), dp (discount price), p (check times), up (unit price).
 */
public final class JsonConverter implements DataProvider<ProductSummary> {

    private static final JsonConverter INSTANCE = new JsonConverter();

    public static JsonConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public ProductSummary parse(String src) throws JSONException {
        JSONObject json = new JSONObject(src);
        ProductSummary product = new ProductSummary();
        product.setId(json.getInt("id"));
        product.setName(json.optString("n"));
        product.setDiscountPrice(json.optInt("dp"));
        product.setCheckTimes(json.optInt("p"));
        product.setUnitPrice(json.optInt("up"));
        return product;
    }
}
