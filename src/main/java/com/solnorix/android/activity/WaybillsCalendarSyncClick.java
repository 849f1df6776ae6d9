/*
 * Click listener that starts a waybill synchronization through the calendar activity's
 * synchronizeWaybills on every click.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillsCalendarSyncClick implements android.view.View.OnClickListener {

    WaybillsCalendarSyncClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.synchronizeWaybills();
    }

    final WaybillsCalendarActivity activity;
}
