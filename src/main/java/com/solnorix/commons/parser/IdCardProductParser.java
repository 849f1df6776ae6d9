/*
 * Shared single parser that fills an IdCardProduct from a JSON object, with BeanReader's
 * setter-per-key rules.
 */
package com.solnorix.commons.parser;

import com.solnorix.commons.bean.IdCardProduct;

import org.json.JSONException;

/**
 * One check/insurance product.
 */
public final class IdCardProductParser implements DataProvider<IdCardProduct> {

    private static final IdCardProductParser INSTANCE = new IdCardProductParser();

    public static IdCardProductParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static IdCardProductParser create() {
        return INSTANCE;
    }

    @Override
    public IdCardProduct parse(String src) throws JSONException {
        // There is no blank check here, so empty content throws JSONException from the JSONObject
        // constructor.
        return BeanReader.read(src, IdCardProduct.class);
    }
}
