// Thin class under a renamed name for string checks (hands on to commons-lang3 StringUtils on the class path).
package lib.common.lang.text;

import org.apache.commons.lang3.StringUtils;

public class StringChecks {

    /** Has text: not null, not empty, not whitespace only. */
    public static boolean hasText(CharSequence cs) {
        return StringUtils.isNotBlank(cs);
    }
}
