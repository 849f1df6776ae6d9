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

/**
 * Jumps the calendar to the picked date, animating forward or back relative to the current date.
 */
final class WaybillsCalendarDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    WaybillsCalendarDateSetListener(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Only years 1901 to 2049 inclusive are accepted; any other year shows an error dialog and
        // leaves the calendar unchanged.
        if (i >= 1901 && i <= 2049) {
            activity.setupGrid();
            WaybillsCalendarActivity waybillscalendaractivity = activity;
            WaybillsCalendarActivity waybillscalendaractivity1 = activity;
            Resources resources = activity.getResources();
            // DatePicker months are 0-based, so j + 1 is the calendar month; picking March (j = 2)
            // gives 3.
            waybillscalendaractivity.calendarAdapter = new CalendarAdapter(waybillscalendaractivity1, resources, i, j + 1, k);
            activity.calendarGrid.setAdapter(activity.calendarAdapter);
            activity.updateTitle(activity.titleText);
            // The new grid goes in at index 1, after the grid currently at index 0.
            activity.flipper.addView(activity.calendarGrid, 1);
            // Uses the old todayYear and todayMonth, so these fields must be updated only after
            // this comparison.
            if (i == activity.todayYear && j + 1 > activity.todayMonth || i > activity.todayYear) {
                activity.flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));
                activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_out));
                // With two children, showNext and showPrevious both move to index 1; only the
                // animation differs.
                activity.flipper.showNext();
            } else {
                activity.flipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_in));
                activity.flipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_out));
                activity.flipper.showPrevious();
            }
            // Removes the old grid once the new one is showing.
            activity.flipper.removeViewAt(0);
            activity.todayYear = i;
            activity.todayMonth = j + 1;
            activity.todayDay = k;
            activity.updateDateViews();
            activity.loadMonthData();
            return;
        } else {
            String s = activity.getString(R.string.error_time);
            String s1 = activity.getString(R.string.jump_time);
            TextRecord textrecord = new TextRecord(s, s1, DialogConstants.DEFAULT_TYPE, "\u786E\u8BA4");
            DialogFactory.createDoubleButtonDialog(activity, textrecord, null).show();
            return;
        }
    }

    final WaybillsCalendarActivity activity;
}
