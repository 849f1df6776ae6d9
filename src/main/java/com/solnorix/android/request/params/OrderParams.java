/*
 * Builds a request parameter map from a UserInfo2 under the short keys com, ph, adr and rid;
 * values go in as returned, nulls included.
 */
package com.solnorix.android.request.params;

import com.solnorix.commons.bean.UserInfo2;

import java.util.HashMap;
import java.util.Map;

public final class OrderParams {

    public static Map<String, Object> toParams(UserInfo2 user) {
        Map<String, Object> params = new HashMap<>();
        params.put("com", user.getCompany());
        params.put("ph", user.getPhone());
        params.put("adr", user.getAddress());
        params.put("rid", user.getRegionId());
        return params;
    }

}
