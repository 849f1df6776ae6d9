// Thin class under an obfuscated name for commons-lang StringUtils (real jar commons-lang3 3.18.0 on the class path).
package a.a.a.b;

import org.apache.commons.lang3.StringUtils;

public class b_2 {

    /** isEmpty */
    public static boolean a(CharSequence cs) {
        return StringUtils.isEmpty(cs);
    }

    /** equals */
    public static boolean a(CharSequence cs1, CharSequence cs2) {
        return StringUtils.equals(cs1, cs2);
    }

    /** isNotEmpty */
    public static boolean b(CharSequence cs) {
        return StringUtils.isNotEmpty(cs);
    }

    /** isBlank */
    public static boolean c(CharSequence cs) {
        return StringUtils.isBlank(cs);
    }

    /** isNotBlank */
    public static boolean d(CharSequence cs) {
        return StringUtils.isNotBlank(cs);
    }

    /** length (0 for null) */
    public static int e(CharSequence cs) {
        return StringUtils.length(cs);
    }

    /** isNumeric */
    public static boolean f(CharSequence cs) {
        return StringUtils.isNumeric(cs);
    }
}
