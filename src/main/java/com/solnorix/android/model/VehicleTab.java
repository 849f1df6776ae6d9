/*
 * Fixed set of constants, each carrying a label string, with a lookup from a label back to its
 * constant.
 */
package com.solnorix.android.model;

public enum VehicleTab {
    UNKNOWN("全部"),
    CDCM(""),
    CDVM(""),
    CDOV(""),
    CDMV(""),
    CDCH(""),
    CAMCM("货源信息"),
    CAMVM("车源信息"),
    CAMOV("在线车库"),
    CAMMV("我的车库"),
    CAMCH("拨打记录"),
    CIMCM(""),
    CIMVM(""),
    CIMOV(""),
    CIMMV(""),
    CIMCH(""),
    SAMMV("专线Android版我的车库"),
    DAMCM(""),
    DAMCH("");

    VehicleTab(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Scans the constants in declaration order and returns the first whose label equals the
     * argument. Because several share an empty label, fromLabel("") returns CDCM. A null or
     * unmatched label returns UNKNOWN.
     */
    public static VehicleTab fromLabel(String label) {
        for (VehicleTab t : VehicleTab.values()) {
            if (t.label.equals(label)) {
                return t;
            }
        }
        return UNKNOWN;
    }

    private String label;
}
