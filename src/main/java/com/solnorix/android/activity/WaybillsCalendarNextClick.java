/*
 * Click listener that moves the calendar forward one month through the activity's showNextMonth,
 * doing no other work of its own.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillsCalendarNextClick implements android.view.View.OnClickListener {

    WaybillsCalendarNextClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.showNextMonth();
    }

    final WaybillsCalendarActivity activity;
}
