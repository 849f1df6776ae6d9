/*
 * Holds process-wide state in static fields: the current user, settings, vehicle and insurance
 * data, a distance tip and a parameter map, each replaced wholesale by its setter and read back by
 * its getter. Setters store the given reference, so callers share and can change the objects they
 * get back.
 */
package com.solnorix.android.state;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.model.Permissions;
import com.solnorix.android.model.Record;
import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.model.Waybill;
import com.solnorix.commons.region.RegionSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppState {

    private static Waybill userInfo = new Waybill();
    /**
     * Unlike the other fields, settings starts as null until setSettings runs, so getSettings can
     * return null.
     */
    private static Permissions settings;
    private static InsuranceItem vehicleInfo = new InsuranceItem();
    private static Record routeInfo = new Record();
    private static List<Object> listItems = new ArrayList<>();
    private static VehicleDetail extras = new VehicleDetail();
    /**
     * Computed once when the class loads: the selected address name followed by a semicolon and
     * the distance text, or the distance text alone if no address is selected at that moment;
     * later selection changes need setDistanceTip.
     */
    private static String distanceTip =
            (RegionSelection.getSelectedAddress() == null) ? "距离:10公里" :
                    RegionSelection.getSelectedAddress().getName().concat(";距离:10公里");

    private static HashMap<String, Object> params = new HashMap<>();

    public static void setUserInfo(Waybill userInfo) {
        AppState.userInfo = userInfo;
    }


    public static void setSettings(Permissions settings) {
        AppState.settings = settings;
    }

    public static void setVehicleInfo(InsuranceItem vehicleInfo) {
        AppState.vehicleInfo = vehicleInfo;
    }

    public static void setExtras(VehicleDetail extras) {
        AppState.extras = extras;
    }

    public static void setDistanceTip(String distanceTip) {
        AppState.distanceTip = distanceTip;
    }

    public static Waybill getUserInfo() {
        return userInfo;
    }


    public static Permissions getSettings() {
        return settings;
    }


    public static String getDistanceTip() {
        return distanceTip;
    }

    public static InsuranceItem getVehicleInfo() {
        return vehicleInfo;
    }

    public static VehicleDetail getExtras() {
        return extras;
    }

    public static void setParams(HashMap<String, Object> params) {
        AppState.params = params;
    }

    public static HashMap<String, Object> getParams() {
        return params;
    }

}
