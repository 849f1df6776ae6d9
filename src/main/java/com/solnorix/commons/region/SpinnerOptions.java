/*
 * Search drop-down lists for the board. The vehicle type and length lists are FreightOptions' own
 * arrays, not copies.
 */
package com.solnorix.commons.region;

/**
 * 信息板搜索条件的下拉选项；第 0 项表示不限
 */
public final class SpinnerOptions {

    public static final String[] transportTypes = {"不限", "整车", "零担"};

    public static final String[] vehicleTypes = FreightOptions.carTypes;

    public static final String[] vehicleLengths = FreightOptions.carLengths;

    public static final String[] vehicleLoads = {"不限", "2吨以下", "2-5吨", "5-10吨", "10-20吨", "20-30吨", "30吨以上"};
}
