/*
 * Click listener that moves the calendar back one month through the activity's showPreviousMonth,
 * doing no other work of its own.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillsCalendarRefreshClick implements android.view.View.OnClickListener {

    WaybillsCalendarRefreshClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showPreviousMonth();
    }

    final WaybillsCalendarActivity activity;
}
