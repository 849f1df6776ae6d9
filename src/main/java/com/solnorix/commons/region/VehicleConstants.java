/*
 * Two fixed option arrays, box structure and trailer axle count, for building the vehicle-form
 * dropdowns.
 */
package com.solnorix.commons.region;

/**
 * 添加车辆页面的下拉选项；第 0 项为未选择的提示，不会提交
 */
public final class VehicleConstants {

    public static final String[] BOX_STRUCTURE_TYPES = {"请选择", "厢式", "平板", "高栏", "低栏", "冷藏", "集装箱",
            "罐式", "自卸", "其他"};

    public static final String[] TRAILER_AXLE_TYPES = {"请选择", "2轴", "3轴", "4轴", "5轴", "6轴"};
}
