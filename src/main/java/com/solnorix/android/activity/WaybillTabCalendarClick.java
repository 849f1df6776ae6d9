/*
 * Click listener on the waybill tab that starts WaybillsCalendarActivity, leaving the tab activity
 * open behind it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class WaybillTabCalendarClick implements android.view.View.OnClickListener {

    WaybillTabCalendarClick(WaybillTabActivity waybilltabactivity) {
        super();
        this.activity = waybilltabactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WaybillsCalendarActivity.class);
        activity.startActivity(intent);
    }

    final WaybillTabActivity activity;
}
