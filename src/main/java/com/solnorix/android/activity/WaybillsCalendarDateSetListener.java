/*
 * Moves the waybill calendar to a date picked in a date picker. For years 1901 to 2049 it builds a
 * new month grid and adapter, slides the grid in on the flipper in the direction of travel, drops
 * the old grid, stores the picked date as the current year, month and day, and reloads that
 * month's data. Any other year gets an error dialog instead.
 */
package com.solnorix.android.activity;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;

import com.solnorix.android.adapter.CalendarAdapter;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class WaybillsCalendarDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    WaybillsCalendarDateSetListener(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
        // Both ends of the range are accepted, so 1901 and 2049 pass while 1900 and 2050 show the
        // error.
        if (year >= 1901 && year <= 2049) {
            activity.setupGrid();
            WaybillsCalendarActivity waybillscalendaractivity = activity;
            WaybillsCalendarActivity waybillscalendaractivity1 = activity;
            Resources resources = activity.getResources();
            // DatePicker months are 0-based, so month + 1 is the calendar month; picking March (month = 2)
            // gives 3.
            waybillscalendaractivity.calendarAdapter = new CalendarAdapter(waybillscalendaractivity1, resources, year, month + 1, day);
            activity.calendarGrid.setAdapter(activity.calendarAdapter);
            activity.updateTitle(activity.titleText);
            // The new grid goes in at index 1, behind the one shown at index 0, ready for showNext
            // or showPrevious.
            activity.flipper.addView(activity.calendarGrid, 1);
            // This compares against the old todayYear and todayMonth, so they must be read before
            // being overwritten below. For example, while month 5 is shown, picking month index 6
            // (month 7) of the same year slides left; the same month or any earlier one slides
            // right.
            if (year == activity.todayYear && month + 1 > activity.todayMonth || year > activity.todayYear) {
                activity.flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));
                activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_out));
                activity.flipper.showNext();
            } else {
                activity.flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_in));
                activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_out));
                activity.flipper.showPrevious();
            }
            // After the switch the old grid still sits at index 0, and removing it leaves only the
            // new grid.
            activity.flipper.removeViewAt(0);
            activity.todayYear = year;
            activity.todayMonth = month + 1;
            activity.todayDay = day;
            activity.updateDateViews();
            activity.loadMonthData();
            return;
        } else {
            String title = activity.getString(R.string.error_time);
            String message = activity.getString(R.string.jump_time);
            TextRecord textrecord = new TextRecord(title, message, DialogConstants.DEFAULT_TYPE, "\u786E\u8BA4");
            DialogFactory.createDoubleButtonDialog(activity, textrecord, null).show();
            return;
        }
    }

    final WaybillsCalendarActivity activity;
}
