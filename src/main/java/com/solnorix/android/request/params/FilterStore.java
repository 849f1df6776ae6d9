/*
 * Keeps the current search filters in one static map shared by the whole process, keyed by short
 * request parameter names such as tt, fcid and t. Setters overwrite a key, getters read it back
 * with a default when absent, and getFilters hands out the live map itself, so changes made
 * through it are seen by every caller. clear empties all filters at once.
 */
package com.solnorix.android.request.params;

import com.solnorix.commons.region.RegionCache;

import java.util.HashMap;
import java.util.Map;

public final class FilterStore {

    private static final Map<String, Object> filters = new HashMap<>();

    public static Map<String, Object> getFilters() {
        return filters;
    }

    public static void setTransportType(int tt) {
        filters.put("tt", tt);
    }

    public static void setFromPlaceId(long fcid) {
        filters.put("fpid", fcid);
    }

    public static void setToCityIds(String toCityIds) {
        filters.put("toCityIds", toCityIds);
    }

    public static void clear() {
        filters.clear();
    }

    public static void setFromCityIds(String fcids) {
        filters.put("fromCityIds", fcids);
    }

    public static void setTruckLoad(int tl) {
        filters.put("tl", tl);
    }

    public static void setFromCityId(long fcid) {
        filters.put("fcid", fcid);
    }

    public static void setToId(long tcid) {
        filters.put("tcid", tcid);
    }

    /**
     * Prefers an explicit fpid; otherwise derives a province code from the from-city through
     * RegionCache; returns -1 when neither key is set.
     */
    public static long getFromPlaceId() {
        if (filters.containsKey("fpid")) {
            // The cast unboxes the Long stored by setFromPlaceId; a value of another type put
            // through getFilters would throw ClassCastException.
            return (long) filters.get("fpid");
        } else if (filters.containsKey("fcid")) {
            return RegionCache.getProvinceCode(getFromCityId());
        }
        return -1L;
    }

    public static void setWaybillNumber(int wn) {
        filters.put("wn", wn);
    }

    public static void setAreaId(long areaId) {
        filters.put("areaId", areaId);
    }

    public static void setTitle(String title) {
        filters.put("t", title);
    }

    public static long getFromCityId() {
        // An absent fcid, or one whose decimal text is exactly two characters long such as 11,
        // gives -1; a longer id such as 110100 is returned as is.
        if (filters.containsKey("fcid") && String.valueOf(filters.get("fcid")).length() != 2) {
            return (long) filters.get("fcid");
        }
        return -1L;
    }

    public static void setFilterStatus(int fs) {
        filters.put("fs", fs);
    }

    public static void setIndex(long index) {
        filters.put("idx", index);
    }

    public static void setKeyA(String keya) {
        filters.put("keya", keya);
    }

    /**
     * An absent or empty fromCityIds gives an empty string.
     */
    public static String getFromCityIds() {
        if (filters.containsKey("fromCityIds") && String.valueOf(filters.get("fromCityIds")).length()
                > 0) {
            return (String) filters.get("fromCityIds");
        }
        return "";
    }

    public static void setKeyO(String keyo) {
        filters.put("keyo", keyo);
    }

    /**
     * Returns null when no title has been set.
     */
    public static String getTitle() {
        return (String) filters.get("t");
    }

    /**
     * -1 means the transport type was never set; getTruckLoad uses the same default.
     */
    public static int getTransportType() {
        if (filters.containsKey("tt")) {
            return (int) filters.get("tt");
        }
        return -1;
    }

    public static int getTruckLoad() {
        if (filters.containsKey("tl")) {
            return (int) filters.get("tl");
        }
        return -1;
    }

}
