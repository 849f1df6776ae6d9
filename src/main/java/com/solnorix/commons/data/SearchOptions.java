package com.solnorix.commons.data;

import com.solnorix.commons.region.SpinnerOptions;

/**
 * Search values of the message-board condition spinners, index-aligned with the SpinnerOptions
 * entries the spinners show; entry 0 ("不限") searches without that condition ("").
 */
public final class SearchOptions {

    public static final String[] KEYWORD_OPTIONS = toSearchValues(SpinnerOptions.transportTypes);

    public static final String[] VEHICLE_TYPE_OPTIONS = toSearchValues(SpinnerOptions.vehicleTypes);

    public static final String[] VEHICLE_LENGTH_OPTIONS = toSearchValues(SpinnerOptions.vehicleLengths);

    private SearchOptions() {
    }

    private static String[] toSearchValues(String[] labels) {
        String[] values = labels.clone();
        if (values.length > 0) {
            values[0] = "";
        }
        return values;
    }
}
