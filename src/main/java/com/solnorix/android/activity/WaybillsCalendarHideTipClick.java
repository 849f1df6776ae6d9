/*
 * Click listener that hides the calendar's first-run tip by storing main_first as false in the
 * application preferences and collapsing the prompt layout.
 */
package com.solnorix.android.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.solnorix.commons.app.WuliuQQApplication;

final class WaybillsCalendarHideTipClick implements android.view.View.OnClickListener {

    WaybillsCalendarHideTipClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = WuliuQQApplication.getPreferences().edit();
        editor.putBoolean("main_first", false);
        // commit writes synchronously, so the flag is already stored before the tip is hidden.
        editor.commit();
        activity.promptLayout.setVisibility(View.GONE);
    }

    final WaybillsCalendarActivity activity;
}
