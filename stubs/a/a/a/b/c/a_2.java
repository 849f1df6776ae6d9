// Thin class under an obfuscated name for commons-lang DateUtils (real jar commons-lang3 3.18.0 on the class path).
// Only the service-expiry checks (LoginTask, PostVehicleMessageActivity, ConsignorManageBalanceTask and, as
// DateUtils, PostFreightMessageActivity) still call it: those lines stay as given.
package a.a.a.b.c;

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
}
