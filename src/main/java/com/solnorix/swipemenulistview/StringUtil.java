package com.solnorix.swipemenulistview;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return org.apache.commons.lang3.StringUtils.isEmpty(s);
    }
}
