/*
 * Static option lists for the profile editor. A static initializer builds industryNames as a
 * prompt followed by brandNames. getIndustries pairs each brand name with the id at the same
 * index.
 */
package com.solnorix.commons.region;

import com.solnorix.commons.bean.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑资料页面的下拉选项。industryNames 的第 0 项是提示，其后与 getIndustries() 一一对应；
 * 车型、能源类型的第 0 项表示未选择。
 */
public final class ProfileOptions {

    /**
     * Must have at least as many entries as brandNames, since getIndustries reads both arrays with
     * the same index.
     */
    private static final long[] industryIds = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    private static final String[] brandNames = {"解放", "东风", "重汽", "陕汽", "福田", "江淮", "北奔", "红岩",
            "大运", "华菱", "其他"};

    public static final String[] industryNames;

    public static final String[] typeNames = {"请选择", "厢式", "平板", "高栏", "低栏", "冷藏", "集装箱", "罐式", "自卸",
            "其他"};

    public static final String[] scopeNames = {"请选择", "柴油", "汽油", "天然气", "电动", "混合动力"};

    public static final String[] sizeNames = {"请选择", "4.2米", "4.8米", "5.8米", "6.2米", "6.8米", "7.2米", "7.7米",
            "8.2米", "8.7米", "9.6米", "12.5米", "13米", "13.5米", "16米", "17.5米"};

    public static final String[] axleNames = {"2轴", "3轴", "4轴", "5轴", "6轴"};

    static {
        // One slot longer for the prompt, so industryNames[i + 1] names the same entry as
        // getIndustries().get(i).
        industryNames = new String[brandNames.length + 1];
        industryNames[0] = "请选择";
        System.arraycopy(brandNames, 0, industryNames, 1, brandNames.length);
    }

    public static List<Brand> getIndustries() {
        // A new list is built on each call, so changes by one caller do not reach another.
        List<Brand> industries = new ArrayList<Brand>(brandNames.length);
        for (int i = 0; i < brandNames.length; i++) {
            industries.add(new Brand(industryIds[i], brandNames[i]));
        }
        return industries;
    }
}
