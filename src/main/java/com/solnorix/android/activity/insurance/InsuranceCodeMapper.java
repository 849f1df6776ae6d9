/*
 * Translates packing-type and goods-type names to codes and back, using two name-to-code maps
 * built once when the class loads. The tables come from string resources holding comma-separated
 * name/code pairs, so the application context must be available before first use. Lookups by name
 * fall back to an empty string; lookups by code return every name sharing that code.
 */
package com.solnorix.android.activity.insurance;

import android.content.Context;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InsuranceCodeMapper {

    private static Map<String, String> packingTypeCodes;

    private static Map<String, String> goodsTypeCodes;

    static {
        packingTypeCodes = new HashMap<String, String>();
        goodsTypeCodes = new HashMap<String, String>();
        final Context context = WuliuQQApplication.getAppContext();
        String str = context.getString(R.string.packingTypeToCode);
        final String[] itemsPack = str.split(",");
        for (String itemPack : itemsPack) {
            // Each pair must contain a slash; a pair without one throws
            // ArrayIndexOutOfBoundsException during class initialisation, and a repeated name
            // keeps its last code.
            String[] itemArr = itemPack.split("/");
            packingTypeCodes.put(itemArr[0], itemArr[1]);
        }
        str = context.getString(R.string.goodsTypeToCode);
        final String[] itemsGoods = str.split(",");
        for (String itemGoods : itemsGoods) {
            String[] itemArr = itemGoods.split("/");
            goodsTypeCodes.put(itemArr[0], itemArr[1]);
        }
    }

    public static String toPackingCode(String typeName) {
        String typeCode;
        if (packingTypeCodes.containsKey(typeName)) {
            typeCode = packingTypeCodes.get(typeName);
        } else {
            // Unknown names, including null, map to an empty string rather than null.
            typeCode = "";
        }
        return typeCode;
    }

    public static List<String> toPackingNames(List<String> typeCodes) {
        List<String> ret = new ArrayList<String>();
        for (String typeCode : typeCodes) {
            // The containment test is case-sensitive while the loop below ignores case, so a code
            // is used only if it matches a stored value exactly, and then every name whose code
            // matches it ignoring case is added.
            if (packingTypeCodes.containsValue(typeCode)) {
                Set<Map.Entry<String, String>> set = packingTypeCodes.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    // Names come out in HashMap iteration order, and several names sharing one
                    // code all appear.
                    if (typeCode.equalsIgnoreCase(entry.getValue())) {
                        ret.add(entry.getKey());
                    }
                }
            }
        }
        return ret;
    }

    public static String toGoodsCode(String typeName) {
        String typeCode;
        if (goodsTypeCodes.containsKey(typeName)) {
            typeCode = goodsTypeCodes.get(typeName);
        } else {
            typeCode = "";
        }
        return typeCode;
    }

    public static List<String> toGoodsNames(List<String> typeCodes) {
        List<String> ret = new ArrayList<String>();
        for (String typeCode : typeCodes) {
            if (goodsTypeCodes.containsValue(typeCode)) {
                Set<Map.Entry<String, String>> set = goodsTypeCodes.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    if (typeCode.equalsIgnoreCase(entry.getValue())) {
                        ret.add(entry.getKey());
                    }
                }
            }
        }
        return ret;
    }
}
