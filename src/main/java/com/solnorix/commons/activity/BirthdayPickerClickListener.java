/*
 * Opens a date picker seeded from the founded-date field, falling back to today when the text does
 * not parse, and passes the choice to BirthdayDateSetListener.
 */
package com.solnorix.commons.activity;

import org.apache.commons.lang3.time.DateUtils;

import android.app.DatePickerDialog;
import android.view.View;

import com.solnorix.commons.util.DateFormats;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

final class BirthdayPickerClickListener implements View.OnClickListener {
  final EditProfileActivity activity;
  
  BirthdayPickerClickListener(final EditProfileActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    // 解析已填写的日期, 解析失败时使用默认日期
    Date foundedDate = null;
    try {
      foundedDate = DateFormats.YMD_MUTABLE.parse(activity.foundedDateEdit.getText().toString());
    } catch (ParseException ignored) {
      // Empty or malformed text lands here; truncating to the day drops the time of day so the
      // picker starts on today's date.
      foundedDate = DateUtils.truncate(new Date(), Calendar.DATE);
    }

    final Calendar c = Calendar.getInstance();
    // Calendar splits the date into the year, zero-based month and day that the dialog constructor
    // expects.
    c.setTime(foundedDate);

    // 弹出日期选择框
    new DatePickerDialog(
        activity, 
        new BirthdayDateSetListener(this), 
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH),
        c.get(Calendar.DAY_OF_MONTH)
    ).show();
  }
  
}
