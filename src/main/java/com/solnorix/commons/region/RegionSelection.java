/*
 * Holds the chosen address and a region-chosen flag in static in-memory fields, and persists only
 * the selected region's id, under USER_SELECTED_REGION, through the application preferences.
 */
package com.solnorix.commons.region;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;

public final class RegionSelection {

    private static boolean regionChosen = false;
    public static AddressComponent selectedAddress;

    /**
     * setSelectedAddress and setCurrentAddress write the same field, so whichever runs last wins.
     */
    public static void setSelectedAddress(AddressComponent addressComponent) {
        selectedAddress = addressComponent;
    }

    public static void saveSelectedRegion(Region selectedRegion) {
        long id = selectedRegion.getId();
        // commit writes synchronously on the calling thread; its success result is ignored.
        WuliuQQApplication.getPreferences().edit().putLong("USER_SELECTED_REGION", id)
                .commit();
    }

    public static void setRegionChosen(boolean regionChosen) {
        RegionSelection.regionChosen = regionChosen;
    }

    public static boolean isRegionChosen() {
        return regionChosen;
    }

    public static AddressComponent getSelectedAddress() {
        return selectedAddress;
    }

    public static void setCurrentAddress(AddressComponent addressComponent) {
        selectedAddress = addressComponent;
    }
}
