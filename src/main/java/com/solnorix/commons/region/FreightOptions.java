/*
 * Static string arrays for the freight posting drop-downs. SpinnerOptions uses carLengths and
 * carTypes as the same array objects, so editing them changes both pages.
 */
package com.solnorix.commons.region;

/**
 * 发布货源页面的下拉选项；车长、车型的第 0 项表示不限
 */
public final class FreightOptions {

    public static final String[] goodsTypes = {"货物", "普货", "重货", "泡货", "设备", "配件", "百货", "建材",
            "食品", "饮料", "化工", "水果", "蔬菜", "木材", "煤炭", "石材", "家具", "粮食", "钢材"};

    public static final String[] weightUnits = {"吨", "方", "件"};

    public static final String[] carLengths = {"不限", "4.2米", "4.8米", "5.8米", "6.2米", "6.8米", "7.2米",
            "7.7米", "8.2米", "8.7米", "9.6米", "12.5米", "13米", "13.5米", "16米", "17.5米"};

    public static final String[] carTypes = {"不限", "厢式", "平板", "高栏", "低栏", "冷藏", "集装箱", "罐式", "自卸"};
}
