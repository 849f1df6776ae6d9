package com.solnorix.commons.parser;

import com.solnorix.commons.bean.UserInfo2;

import org.json.JSONException;

/**
 * The user profile object. Each key fills its setter's field, so the names that share a field in
 * UserInfo2 (cityId, countyId and locationId, ...) fill one value; a profile sends one of them.
 */
public final class UserInfo2Parser implements DataProvider<UserInfo2> {

    private static final UserInfo2Parser INSTANCE = new UserInfo2Parser();

    public static UserInfo2Parser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static UserInfo2Parser create() {
        return INSTANCE;
    }

    @Override
    public UserInfo2 parse(String src) throws JSONException {
        if (src == null || src.trim().length() == 0) {
            return null;
        }
        return BeanReader.read(src, UserInfo2.class);
    }
}
