/*
 * Four static string arrays, one for each job filter drop-down, with no logic beyond the
 * constants.
 */
package com.solnorix.commons.region;

/**
 * 招聘筛选条件；第 0 项表示不限
 */
public final class JobOptions {

    public static final String[] jobTypes = {"不限", "司机", "押运员", "装卸工", "调度", "仓管", "业务员", "其他"};

    public static final String[] salaries = {"不限", "2000以下", "2000-3000", "3000-5000", "5000-8000", "8000以上"};

    public static final String[] experiences = {"不限", "1年以下", "1-3年", "3-5年", "5年以上"};

    public static final String[] degrees = {"不限", "初中及以下", "高中/中专", "大专", "本科及以上"};
}
