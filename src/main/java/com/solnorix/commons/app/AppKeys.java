/*
 * Static holder for three constant keys set to null and two assignable text fields.
 */
package com.solnorix.commons.app;

public final class AppKeys {

    public static final String keyOne = null;

    public static final String keyTwo = null;

    public static final String keyThree = null;

    /** 版权与声明文字，未设置时不显示 */
    public static CharSequence copyrightText;

    public static CharSequence statementText;
}
