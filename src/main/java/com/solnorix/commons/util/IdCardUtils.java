/*
 * Validates 18-character identity numbers of the Chinese format. isValidIdCard widens a 15-digit
 * number by inserting "19" after the six-digit region prefix and appending a computed check code.
 * It then requires that the last character match the weighted checksum, that the first two digits
 * be a region code known to PROVINCE_NAMES and that digits 6 to 13 form a real yyyyMMdd date. The
 * two patterns test the parity of the sex digit.
 */
package com.solnorix.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * 身份证工具类
 */
public final class IdCardUtils {

    /**
     * Maps two-digit region prefixes to region names; isValidIdCard only checks that the key is
     * present.
     */
    private static final Map<String, String> PROVINCE_NAMES = new ConcurrentHashMap<String, String>();
    /**
     * Matches a 15-digit id whose last digit is odd, or an 18-character id whose 17th character is
     * odd; the female pattern is the even counterpart.
     */
    private static final Pattern MALE_ID_PATTERN = Pattern.compile("^(\\d{14}[13579]$|\\d{16}[13579](\\d|[Xx])$)");
    private static final Pattern FEMALE_ID_PATTERN = Pattern.compile("^(\\d{14}[02468]$|\\d{16}[02468](\\d|[Xx])$)");
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");

    static {
        // With leniency off, out-of-range fields such as month 13 or day 32 make parse throw
        // instead of rolling over into the next month.
        DATE_FORMAT.setLenient(false);
    }

    static {
        PROVINCE_NAMES.put("11", "北京");
        PROVINCE_NAMES.put("12", "天津");
        PROVINCE_NAMES.put("13", "河北");
        PROVINCE_NAMES.put("14", "山西");
        PROVINCE_NAMES.put("15", "内蒙古");
        PROVINCE_NAMES.put("21", "辽宁");
        PROVINCE_NAMES.put("22", "吉林");
        PROVINCE_NAMES.put("23", "黑龙江");
        PROVINCE_NAMES.put("31", "上海");
        PROVINCE_NAMES.put("32", "江苏");
        PROVINCE_NAMES.put("33", "浙江");
        PROVINCE_NAMES.put("34", "安徽");
        PROVINCE_NAMES.put("35", "福建");
        PROVINCE_NAMES.put("36", "江西");
        PROVINCE_NAMES.put("37", "山东");
        PROVINCE_NAMES.put("41", "河南");
        PROVINCE_NAMES.put("42", "湖北");
        PROVINCE_NAMES.put("43", "湖南");
        PROVINCE_NAMES.put("44", "广东");
        PROVINCE_NAMES.put("45", "广西");
        PROVINCE_NAMES.put("46", "海南");
        PROVINCE_NAMES.put("50", "重庆");
        PROVINCE_NAMES.put("51", "四川");
        PROVINCE_NAMES.put("52", "贵州");
        PROVINCE_NAMES.put("53", "云南");
        PROVINCE_NAMES.put("54", "西藏");
        PROVINCE_NAMES.put("61", "陕西");
        PROVINCE_NAMES.put("62", "甘肃");
        PROVINCE_NAMES.put("63", "青海");
        PROVINCE_NAMES.put("64", "宁夏");
        PROVINCE_NAMES.put("65", "新疆");
        PROVINCE_NAMES.put("71", "台湾");
        PROVINCE_NAMES.put("81", "香港");
        PROVINCE_NAMES.put("82", "澳门");
        PROVINCE_NAMES.put("91", "国外");
    }

    public static boolean isValidIdCard(String id) {
        // Precondition: id is non-null. Positions 0 to 5 are kept, "19" is inserted and positions
        // 6 to 14 follow, giving 17 digits before the check code is appended.
        if (15 == id.length()) {
            id = id.substring(0, 6) + "19" + id.substring(6, 15);
            id += calculateCheckCode(id);
        }
        // Upper-casing lets a lowercase x match the "X" check code.
        id = id.toUpperCase();
        int len = id.length();
        if (len != 15 && len != 18) {
            return false;
        }
        // Only 18-character ids get this far, because 15-character input was extended above.
        String verifyCode = id.substring(17, 18);
        if (!verifyCode.equals(calculateCheckCode(id))) {
            return false;
        }
        String province = id.substring(0, 2);
        return PROVINCE_NAMES.containsKey(province) && isValidBirthDate(id);
    }

    private static boolean isValidBirthDate(String id) {
        // Takes the eight birth-date digits, positions 6 to 13, for a yyyyMMdd parse on the shared
        // DATE_FORMAT.
        String year = id.substring(6, 14);
        try {
            DATE_FORMAT.parse(year);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Computes the check character from the first 17 characters. A character in those positions
     * that is not a digit makes Integer.parseInt throw NumberFormatException, which isValidIdCard
     * does not catch.
     */
    private static String calculateCheckCode(String id) {
        int[] weight = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        // Index j maps to a check code. For example, j = 1 gives 0 and j = 10 gives 2; index 2 is
        // never read, because j == 2 returns "X".
        int[] validate = new int[]{1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};
        int[] as = new int[18];
        if (id.length() == 18) {
            id = id.substring(0, 17);
        }
        if (id.length() == 17) {
            int j = 0;
            for (int i = 0; i < 17; i++) {
                as[i] = Integer.parseInt(id.substring(i, i + 1));
            }
            for (int i = 0; i < 17; i++) {
                j += weight[i] * as[i];
            }
            // Seventeen 1s give a weight sum of 100, and 100 % 11 = 1, so the check code is "0".
            // Sixteen 0s then a 1 give 2, so the check code is "X".
            j = j % 11;
            return j == 2 ? "X" : String.valueOf(validate[j]);
        }
        // An input that is neither 17 nor 18 characters long gets "1".
        return String.valueOf(validate[0]);
    }
}
