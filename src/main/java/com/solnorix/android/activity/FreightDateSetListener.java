/*
 * Validates the date chosen in the picker opened by FreightDateClickListener. An accepted date is
 * written back to the activity's expireTimeEdit in the YMD_MUTABLE format; a rejected one produces
 * a toast naming the allowed range.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.time.DateUtils;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.util.Date;

final class FreightDateSetListener implements DatePickerDialog.OnDateSetListener {

    final FreightDateClickListener parent;

    final Date date;

    FreightDateSetListener(final FreightDateClickListener parent,
            Date date) {
        this.parent = parent;
        this.date = date;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month,
            int day) {
        // The deprecated Date constructor expects the year minus 1900 and a zero-based month, the
        // same month base DatePicker reports, and it yields local midnight of the picked day.
        Date chosenDate = new Date(year - 1900, month, day);
        Date maxDate = DateUtils.addDays(this.date, 2);
        // minDate drops the time of day so that picking the current day passes. maxDate keeps the
        // time, so a picked midnight two days ahead is not after it and is accepted.
        Date minDate = new Date(this.date.getYear(), this.date.getMonth(), this.date.getDate());
        // Dates outside the range from the day of this.date to DateUtils.addDays(this.date, 2) are rejected with a toast,
        // and the field is left unchanged.
        if (chosenDate.before(minDate) || chosenDate.after(maxDate)) {
            String minDateStr = DateFormats.YMD_MUTABLE
                    .format(this.date);
            String maxDateStr = DateFormats.YMD_MUTABLE
                    .format(DateUtils.addDays(this.date, 2));
            Toast.makeText(
                    this.parent.activity,
                    String.format(this.parent.activity.getString(
                            R.string.err_time_must_be_in_range, minDateStr,
                            maxDateStr)), Toast.LENGTH_LONG).show();
        } else {
            this.parent.activity.expireTimeEdit.setText(DateFormats.YMD_MUTABLE
                    .format(chosenDate));
        }
    }
}
