/*
 * Checks an 18-character identity number, first widening a 15-digit one by inserting 19 after the
 * six-digit region code and appending its computed check character. A number passes only if its
 * last character matches the weighted mod-11 check code of the first 17 digits, its first two
 * digits are a listed region code, and characters 7 to 14 form a real yyyyMMdd date.
 */
package com.solnorix.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 身份证号码验证
 */
public final class IdCardValidator {
    /**
     * 省、直辖市代码表
     */
    private static final Map<String, String> PROVINCE_NAMES = new ConcurrentHashMap<String, String>();

    static {
        // Keys are the two leading digits of a number.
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

    /**
     * Shared by every call; SimpleDateFormat keeps parse state, so isValidBirthDate is
     * synchronized. Non-lenient parsing rejects dates such as 19990230 instead of rolling them
     * over.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    static {
        dateFormat.setLenient(false);
    }

    /**
     * 判断身份证号是否合法
     */
    public static boolean isValid(String idCard) {
        if (idCard.length() == 15) {
            // Despite its name this holds the region code plus the century: 110105491231002
            // becomes 11010519491231002 and then gains its check character.
            String year = idCard.substring(0, 6) + "19";
            idCard = year + idCard.substring(6, 15);
            idCard += calculateCheckCode(idCard);
        }

        // Lets a lowercase x check character match the X returned by calculateCheckCode.
        idCard = idCard.toUpperCase();
        int len = idCard.length();
        // A null argument throws NullPointerException. A non-digit among the first 17 characters
        // gets no check code from calculateCheckCode, so the number is refused.
        if (len != 15 && len != 18) {
            return false;
        } else if (idCard.substring(17, 18).equals(calculateCheckCode(idCard))
                && PROVINCE_NAMES.containsKey(idCard.substring(0, 2))
                && isValidBirthDate(idCard)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证身份证中的日期是否合法
     */
    private static synchronized boolean isValidBirthDate(String idCard) {
        try {
            dateFormat.parse(idCard.substring(6, 14));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 计算校验码
     */
    private static String calculateCheckCode(String idCard) {
        final int W[] = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8,
                4, 2};    //加权因子
        // Indexed by the sum modulo 11; entry 2 is never read because mod 2 returns X below.
        final int M[] = new int[]{1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};    //校验码
        int i;
        int sum;
        int mod = 0;
        int[] n;
        n = new int[18];

        // An 18-character input drops its check character. Inputs of any length other than 17 or
        // 18 skip the sum, so mod stays 0 and 1 is returned.
        if (idCard.length() == 18) {
            idCard = idCard.substring(0, 17);
        }

        if (idCard.length() == 17) {
            for (i = 0; i < 17; i++) {
                if (!Character.isDigit(idCard.charAt(i))) {
                    return "";
                }
                n[i] = Integer.parseInt(idCard.substring(i, i + 1));
            }
            sum = 0;
            for (i = 0; i < 17; i++) {
                // For 11010519491231002 the weighted sum is 167, and 167 % 11 is 2, so the check
                // character is X.
                sum = sum + W[i] * n[i];
            }
            mod = sum % 11;
        }

        if (mod == 2) {
            return "X";
        } else {
            return String.valueOf(M[mod]);
        }
    }
}
