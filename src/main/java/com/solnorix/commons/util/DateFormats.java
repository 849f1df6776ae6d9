/*
 * Shared date and time formats and file paths under external storage. Each format is a single
 * static SimpleDateFormat built once in the static initializer, with the default locale and time
 * zone. The paths cover camera photos, cached images, insurance policies and name cards.
 */
package com.solnorix.commons.util;

import android.os.Environment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 常用日期格式及文件路径.
 */
public final class DateFormats {

    public static final DateFormat DATE_YMD;
    public static final DateFormat DATE_MD;
    public static final DateFormat TIME_HM;
    public static final DateFormat MD_TIME_HM;
    public static final DateFormat YMD_TIME_HM;
    public static final DateFormat MD_TIME_HMS;
    public static final DateFormat YMD_TIME_HMS;

    /**
     * These non-final fields repeat patterns used by some final fields above, but callers can
     * reassign them.
     */
    public static DateFormat MD_TIME_HM_MUTABLE;
    public static DateFormat TIME_HM_MUTABLE;
    public static DateFormat YMD_TIME_HMS_MUTABLE;

    public static DateFormat YMD_MUTABLE;
    public static DateFormat YMD_SINGLE_DIGIT;

    static {
        // yyyy is the four-digit year, MM the two-digit month, dd the day, and HH the hour from 00
        // to 23.
        DATE_YMD = new SimpleDateFormat("yyyy-MM-dd");
        DATE_MD = new SimpleDateFormat("MM-dd");
        TIME_HM = new SimpleDateFormat("HH:mm");
        MD_TIME_HM = new SimpleDateFormat("MM-dd HH:mm");
        YMD_TIME_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        MD_TIME_HMS = new SimpleDateFormat("MM-dd HH:mm:ss");
        YMD_TIME_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        MD_TIME_HM_MUTABLE = new SimpleDateFormat("MM-dd HH:mm");

        TIME_HM_MUTABLE = new SimpleDateFormat("HH:mm");

        YMD_TIME_HMS_MUTABLE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        YMD_MUTABLE = new SimpleDateFormat("yyyy-MM-dd");

        // Single-letter M and d print without zero padding, so month 3, day 7 prints as 3-7 rather
        // than 03-07.
        YMD_SINGLE_DIGIT = new SimpleDateFormat("yyyy-M-d");
    }

    /**
     * The File returned by getExternalStorageDirectory is turned into its path string and joined
     * with the suffix. Both directory constants end with a slash, so a file name can be appended
     * directly.
     */
    public static final String CAMERA_DIR = Environment.
            getExternalStorageDirectory() + "/wuliuqq/4Consignor/camera/";
    public static final String CACHE_IMAGE_DIR = Environment.
            getExternalStorageDirectory() + "/wuliuqq/4Consignor/cache/image/";

    /**
     * Each photo constant is one fixed full path, built from CAMERA_DIR plus a file name.
     */
    public static final String PHOTO_PATH_01 = CAMERA_DIR.concat("身份证.jpg");
    public static final String PHOTO_PATH_02 = CAMERA_DIR.concat("驾驶证.jpg");
    public static final String PHOTO_PATH_03 = CAMERA_DIR.concat("车辆行驶证.jpg");
    public static final String PHOTO_PATH_04 = CAMERA_DIR.concat("车辆照片.jpg");
    public static final String PHOTO_PATH_05 = CAMERA_DIR.concat("司机近照.jpg");

    public static final String PHOTO_PATH_06 = CAMERA_DIR.concat("人车合照.jpg");
    public static final String PHOTO_PATH_07 = CAMERA_DIR.concat("运单照片.jpg");
    public static final String PHOTO_PATH_08 = CAMERA_DIR.concat("证件合照.jpg");

    /** 太平洋保单目录 */
    public static final String INSURANCE_DIR = Environment.getExternalStorageDirectory() + "/太平洋保单/";


    /**
     * String.format pattern: formatting with "abc" gives the external storage path followed by
     * /namecard/abc.jpg.
     */
    public static final String NAMECARD_PATH_FORMAT = Environment.
            getExternalStorageDirectory() + "/namecard/%s.jpg";

    /**
     * Mutable static int that starts at 21; nothing in this class reads it.
     */
    public static int API_LEVEL = 21;
}
