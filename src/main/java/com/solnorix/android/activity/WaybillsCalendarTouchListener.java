/*
 * Touch listener that feeds every touch on the calendar to the activity's gesture detector and
 * returns its result, so the event counts as consumed only when the detector handles it.
 */
package com.solnorix.android.activity;

import android.view.MotionEvent;
import android.view.View;

final class WaybillsCalendarTouchListener implements android.view.View.OnTouchListener {

    WaybillsCalendarTouchListener(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return activity.gestureDetector.onTouchEvent(motionevent);
    }

    final WaybillsCalendarActivity activity;
}
