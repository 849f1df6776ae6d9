// Thin class under a renamed name for a date helper (hands on to commons-lang3 DateUtils on the class path).
package common.lib.lang.core.time;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class DateOps {

    /** Truncates to the start of the day. */
    public static Date normalize(Date date) {
        return DateUtils.truncate(date, Calendar.DATE);
    }
}
