// Thin class under an obfuscated name for commons-lang DateUtils (real jar commons-lang3 3.18.0 on the class path).
// The one-argument forms are the obfuscator's folds of a call with a constant second argument.
package a.a.a.b.c;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class a_2 {

    /** addDays */
    public static Date a(Date date, int amount) {
        return DateUtils.addDays(date, amount);
    }

    /** truncate(date, Calendar field) */
    public static Date b(Date date, int field) {
        return DateUtils.truncate(date, field);
    }

    /** truncate(date, Calendar.DATE): start of the day */
    public static Date a(Date date) {
        return DateUtils.truncate(date, Calendar.DATE);
    }

    /** addMonths(date, 1) */
    public static Date b(Date date) {
        return DateUtils.addMonths(date, 1);
    }

    /** addHours(date, -12) */
    public static Date c(Date date) {
        return DateUtils.addHours(date, -12);
    }
}
