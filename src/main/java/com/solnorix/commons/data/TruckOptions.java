package com.solnorix.commons.data;

import com.solnorix.commons.region.FreightOptions;

/**
 * Vehicle length and type names of the vehicle-message spinners (the same lists as the freight
 * form's).
 */
public final class TruckOptions {

    public static final String[] lengthNames = FreightOptions.carLengths;

    public static final String[] typeNames = FreightOptions.carTypes;

    private TruckOptions() {
    }
}
