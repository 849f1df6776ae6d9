package com.solnorix.android.activity;

import android.view.View;

/**
 * Tapping the month title opens the date picker to jump to another date.
 */
final class CalendarTitleClickListener implements View.OnClickListener {

    CalendarTitleClickListener(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDatePicker();
    }

    final WaybillsCalendarActivity activity;
}
