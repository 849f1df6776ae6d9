/*
 * Builds the first calendar grid once the window has been laid out, when the visible frame and the
 * reference view's height can be measured. It sizes the rows from the leftover height, creates the
 * adapter for the current offset and date, and shows the grid as the flipper's child.
 */
package com.solnorix.android.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solnorix.android.adapter.CalendarAdapter;

final class WaybillsCalendarLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    WaybillsCalendarLayoutListener(WaybillsCalendarActivity waybillscalendaractivity, View view1) {
        super();
        activity = waybillscalendaractivity;
        view = view1;
    }

    @Override
    public final void onGlobalLayout() {
        // The body runs only while promptShown is false, and markLayoutHandled is called before
        // any other work.
        if (!activity.promptShown) {
            activity.markLayoutHandled();
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The leftover height is split six ways by integer division: a 1280 px screen, a top
            // of 50 and a 230 px view give (1280 - 50 - 230 - 5) / 6 = 165.
            activity.unusedCounter = (activity.screenHeight - rect.top - view.getHeight() - 5) / 6;
            activity.calendarAdapter = new CalendarAdapter(activity, activity.getResources(), activity.monthOffset, activity.todayYear, activity.todayMonth, activity.todayDay, activity.unusedCounter);
            activity.setupGrid();
            activity.calendarGrid.setAdapter(activity.calendarAdapter);
            activity.flipper.addView(activity.calendarGrid, 0);
            // Adding at index 0 advances the shown child past the only one; show the grid.
            activity.flipper.setDisplayedChild(0);
            activity.updateTitle(activity.titleText);
        }
    }

    final WaybillsCalendarActivity activity;
    final View view;
}
