/*
 * Converts between 1-based year/month/day numbers and Date values, and computes month and day
 * ranges with Commons Lang DateUtils. Both range methods use the current time when the date is
 * null. Each returns two dates: midnight one day before the period starts, and midnight at the
 * first instant after the period.
 */
package com.solnorix.android.utils;

import org.apache.commons.lang3.time.DateUtils;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public final class DateRangeUtils {
	public static Date createDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		// Converts the 1-based month to Calendar's 0-based month. The time of day stays at the
		// current time.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		// The parts are joined without separators, so year, month and day run together in the log.
		Log.v("DateFactory", "date=" + year + month + day);
		return calendar.getTime();
	}

	@SuppressWarnings("deprecation")
	public static int[] toDateParts(Date date) {
		// The deprecated getters return years since 1900 and a 0-based month, so both are shifted
		// here.
		int year = date.getYear() + 1900;
		int month = date.getMonth() + 1;
		int day = date.getDate();
		return new int[]{year, month, day};
	}

	public static Date[] getMonthRange(Date date) {
		if (date == null) {
			date = new Date();
		}

		// For a date on the 15th of a month, truncating gives midnight on the 1st, and subtracting
		// one day gives midnight on the last day of the previous month.
		Date beginOfMonth = DateUtils.addDays(DateUtils.truncate(date, Calendar.MONTH), -1);
		// Adding a month and then truncating gives midnight on the 1st of the following month.
		Date endOfMonth = DateUtils.truncate(DateUtils.addMonths(date, 1), Calendar.MONTH);

		return new Date[] { beginOfMonth, endOfMonth };
	}

	public static Date[] getTodayRange(Date date) {
		if (date == null) {
			date = new Date();
		}

		date = DateUtils.truncate(date, Calendar.DATE);
		// The truncated date is midnight today, so the start becomes midnight yesterday and the
		// end (start plus two days) becomes midnight tomorrow.
		Date beginOfDay = DateUtils.addDays(date, -1);
		Date endOfDay = DateUtils.addDays(beginOfDay, 2);

		return new Date[] { beginOfDay, endOfDay };
	}
}
