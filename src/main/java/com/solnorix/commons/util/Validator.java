/*
 * Static input checks, each returning false for null: regex matches for phone numbers, Chinese
 * text, names, company names, plate suffixes, usernames and password shape. Two further tests
 * judge password strength. isWeakPassword looks at the step between neighbouring characters.
 * isCommonPassword looks the text up in a fixed set, then tests for a repeated block. Nothing is
 * kept besides the compiled patterns and the set.
 */
package com.solnorix.commons.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、中文、姓名、公司名、车牌、用户名及密码强度
 */
public final class Validator {

    /** 中国大陆手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 电信号段 */
    private static final Pattern TELECOM = Pattern.compile("^1(33|49|53|62|7[37]|8[019]|9[0139])\\d{8}$");

    /**
     * Only U+4E00 to U+9FA5 count, so digits, Latin letters and punctuation fail, and the + makes
     * "" fail.
     */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    /** 中文姓名，少数民族姓名可用间隔号 */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

    /** 中文公司名，可带括号和数字 */
    private static final Pattern COMPANY_NAME = Pattern.compile("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5()（）0-9]*$");

    /** The typed part of a plate, after the region and letter chosen from lists: five characters. */
    private static final Pattern PLATE_NUMBER = Pattern.compile("^[A-Za-z0-9]{4}[A-Za-z0-9挂学警港澳]$");

    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]{2,20}$");

    /**
     * Checks only length and absence of whitespace; strength is judged by the two methods below.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    /** 常见的简单密码 */
    private static final Set<String> COMMON_PASSWORDS = new HashSet<String>(Arrays.asList(
            "123456", "1234567", "12345678", "123456789", "1234567890", "654321", "111111",
            "000000", "666666", "888888", "123123", "112233", "121212", "abc123", "a123456",
            "123456a", "password", "qwerty", "qwerty123", "abcdef", "abcabc", "iloveyou",
            "woaini", "woaini1314", "5201314", "qq123456"));

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isTelecomNumber(String text) {
        return text != null && TELECOM.matcher(text).matches();
    }

    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    public static boolean isValidName(String text) {
        return text != null && CHINESE_NAME.matcher(text).matches();
    }

    public static boolean isChineseCompanyName(String text) {
        return text != null && COMPANY_NAME.matcher(text).matches();
    }

    public static boolean isPlateNumber(String text) {
        return text != null && PLATE_NUMBER.matcher(text).matches();
    }

    public static boolean isValidUsername(String text) {
        return text != null && USERNAME.matcher(text).matches();
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /**
     * 弱密码：全部是同一个字符，或是连续递增/递减的字符（如 123456、654321、abcdef）
     */
    public static boolean isWeakPassword(String text) {
        // A single character has no neighbour to compare with, so it is never called weak.
        if (text == null || text.length() < 2) {
            return false;
        }
        boolean same = true;
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < text.length(); i++) {
            // Compares char codes, so "123456" steps by 1, "654321" by -1 and "aaaa" by 0, while
            // "135" steps by 2 and is not weak.
            int diff = text.charAt(i) - text.charAt(i - 1);
            same &= diff == 0;
            ascending &= diff == 1;
            descending &= diff == -1;
        }
        return same || ascending || descending;
    }

    /**
     * 常见密码：在常见密码表中，或由一小段字符重复组成（如 121212、abcabc）
     */
    public static boolean isCommonPassword(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        // Lower-casing first lets "PASSWORD" or "QWERTY123" match the lower-case entries.
        if (COMMON_PASSWORDS.contains(text.toLowerCase())) {
            return true;
        }
        int length = text.length();
        // Tries each block length that divides the length. For "121212", block "1" gives "111111"
        // (no match) and block "12" gives "121212" (match). For a one-character text, length / 2
        // is 0, so the loop does not run.
        for (int unit = 1; unit <= length / 2; unit++) {
            if (length % unit == 0) {
                String block = text.substring(0, unit);
                StringBuilder repeated = new StringBuilder(length);
                for (int i = 0; i < length / unit; i++) {
                    repeated.append(block);
                }
                if (repeated.toString().equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
