/*
 * Shared-instance DataProvider reading a feature-permission response into Permissions, whose seven
 * show flags are copied under keys of the same names.
 */
package com.solnorix.android.parser;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.Permissions;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsParser implements DataProvider {

    /**
     * Exposed through getInstance typed as DataProvider<Permissions> rather than as the concrete
     * class.
     */
    private static DataProvider<Permissions> instance = new SettingsParser();

    public static DataProvider<Permissions> getInstance() {
        return instance;
    }

    /**
     * Returns null unless StringUtils.isNotBlank(source) holds. sch goes to label, scQQ to description, updateTime
     * to level and updateTimeCount to maxCount. Absent flags give false and absent counts give 0.
     */
    @Override
    public Object parse(String source) throws JSONException {
        Permissions permissions = null;
        if (StringUtils.isNotBlank(source)) {
            permissions = new Permissions();
            // The blank check runs before JSON parsing, so null, empty or whitespace input returns
            // null without throwing JSONException; callers must handle a null result.
            JSONObject jsonData = new JSONObject(source);
            permissions.setLabel(jsonData.optString("sch"));
            permissions.setDescription(jsonData.optString("scQQ"));
            permissions.setShowFreightInsurance(jsonData.optBoolean("showFreightInsurance"));
            permissions.setShowMsgList(jsonData.optBoolean("showMsgList"));
            permissions.setShowSendMsg(jsonData.optBoolean("showSendMsg"));
            permissions.setShowOnlineVehicle(jsonData.optBoolean("showOnlineVehicle"));
            permissions.setShowMyVehicle(jsonData.optBoolean("showMyVehicle"));
            permissions.setShowNameCard(jsonData.optBoolean("showNameCard"));
            permissions.setShowIdCheck(jsonData.optBoolean("showIdCheck"));
            permissions.setLevel(jsonData.optInt("updateTime"));
            permissions.setMaxCount(jsonData.optInt("updateTimeCount"));
        }
        return permissions;
    }

}
