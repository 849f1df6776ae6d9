// Thin class under a renamed name for string checks (hands on to commons-lang3 StringUtils on the class path).
package vendor.common.text.util;

import org.apache.commons.lang3.StringUtils;

public class TextChecks {

    /** Has text: not null, not empty, not whitespace only. */
    public static boolean hasText(CharSequence cs) {
        return StringUtils.isNotBlank(cs);
    }

    public static boolean isEmpty(CharSequence cs) {
        return StringUtils.isEmpty(cs);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return StringUtils.isNotEmpty(cs);
    }
}
