/*
 * Receives the date picked in the dialog and writes it to the founded-date field, refusing dates
 * later than now with a toast.
 */
package com.solnorix.commons.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.util.DateFormats;

import java.util.Date;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
  final BirthdayPickerClickListener parent;
  
  BirthdayDateSetListener(final BirthdayPickerClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
    // Date's constructor takes years since 1900 and a zero-based month, matching the picker's
    // zero-based month; picking 2020, month 0, day 5 gives Date(120, 0, 5), which is 5 January
    // 2020.
    final Date foundedDate = new Date(year - 1900, monthOfYear, dayOfMonth);

    // The check compares against the current instant, so today at midnight passes.
    if (foundedDate.after(new Date())) {
      Toast.makeText(parent.activity, R.string.date_in_future, Toast.LENGTH_LONG).show();
    } else {
      parent.activity.foundedDateEdit.setText(DateFormats.YMD_MUTABLE.format(foundedDate));
    }
  }
  
}
