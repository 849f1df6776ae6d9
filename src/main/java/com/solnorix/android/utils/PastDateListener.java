/*
 * Date-picker callback that accepts only dates before tomorrow. An accepted date is stored in
 * DatePickerHelper's static fields and shown in the owner's text view; a later date shows an error
 * toast.
 */
package com.solnorix.android.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.evlatia.common.R;

import java.util.Calendar;
import java.util.Date;

final class PastDateListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerHelper owner;

    PastDateListener(DatePickerHelper helper) {
        owner = helper;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The time of day stays at the current time.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        // The day is moved back by one, and the calendar is lenient by default, so day 1 rolls
        // back to the last day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth - 1);
        // Accepted when now is more than one second past that moment. Picking today gives
        // yesterday at about this time, which passes, while picking tomorrow gives today at about
        // now, which fails.
        if (new Date().getTime() > 1000L + calendar.getTime().getTime()) {
            DatePickerHelper.year = year;
            DatePickerHelper.month = monthOfYear;
            DatePickerHelper.dayOfMonth = dayOfMonth;
            DatePickerHelper.setTodayText(owner.textView);
        } else {
            Toast.makeText(owner.activity, owner.activity.getString(R.string.dateError), Toast.LENGTH_SHORT).show();
        }

        // Zeroed in both branches, so the fields hold the picked date only while setTodayText
        // runs.
        DatePickerHelper.year = 0;
        DatePickerHelper.month = 0;
        DatePickerHelper.dayOfMonth = 0;
    }
}
