/*
 * Click listener that builds a new BackKeyHandler for the calendar activity on each click and
 * shows its exit dialog.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.error.BackKeyHandler;

final class WaybillsCalendarDialogClick implements android.view.View.OnClickListener {

    WaybillsCalendarDialogClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        (new BackKeyHandler(activity)).showExitDialog();
    }

    final WaybillsCalendarActivity activity;
}
