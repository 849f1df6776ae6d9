/*
 * Parses a date string with a pattern given on each call and falls back to the current time when
 * parsing fails.
 */
package com.solnorix.commons.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类.
 */
public final class DateParser {

    /**
     * 根据字符串日期和日期格式,获得日期
     *
     * @param dateStr    字符串日期
     * @param dateFormat 日期格式
     * @return 日期
     */
    public static Date parseDate(String dateStr, String dateFormat) {
        Date date;
        try {
            DateFormat df = new SimpleDateFormat(dateFormat);
            date = df.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is caught, including a bad pattern, a null string or text that does
            // not parse. The result is then the current time, so this method never returns null.
            date = new Date();
        }
        return date;
    }

}
