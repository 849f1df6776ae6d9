/*
 * Date-picker callback that accepts only a date later than now. An accepted date is copied into
 * DatePickerHelper's static fields and written to the owner's text view; any other date shows an
 * error toast.
 */
package com.solnorix.android.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.evlatia.common.R;

import java.util.Calendar;
import java.util.Date;

final class FutureDateListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerHelper owner;

    FutureDateListener(DatePickerHelper helper) {
        owner = helper;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Picking today is rejected: the calendar keeps the time of day from when it was created,
        // which is no later than the new Date() here.
        if (new Date().before(calendar.getTime())) {
            DatePickerHelper.year = year;
            DatePickerHelper.month = monthOfYear;
            DatePickerHelper.dayOfMonth = dayOfMonth;
            DatePickerHelper.setTodayText(owner.textView);
        } else {
            Toast.makeText(owner.activity, owner.activity.getString(R.string.dateError1), Toast.LENGTH_SHORT).show();
        }

        // The static fields are zeroed in both branches, so they hold the chosen date only while
        // setTodayText runs above.
        DatePickerHelper.year = 0;
        DatePickerHelper.month = 0;
        DatePickerHelper.dayOfMonth = 0;
    }

}
