/*
 * Synchronizes waybills for the calendar screen. On success it logs how many waybill logs came
 * back. Only when there is at least one does it hand the set to WaybillSync.syncWaybills with the
 * user's id, show a success toast and rebuild the calendar adapter for the activity's current
 * offset and date.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.solnorix.android.adapter.CalendarAdapter;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.waybill.task.SynchronizeWaybillTask;
import com.solnorix.android.waybill.sync.WaybillSync;
import com.solnorix.commons.bean.UserInfo2;
import com.evlatia.common.R;

import java.util.List;

final class WaybillsSyncTask extends SynchronizeWaybillTask {

    WaybillsSyncTask(WaybillsCalendarActivity waybillscalendaractivity, Activity activity1, UserInfo2 userinfo2) {
        super(activity1);
        activity = waybillscalendaractivity;
        user = userinfo2;
    }

    @Override
    protected final void onSucceed(WaybillSyncSet obj) {
        WaybillSyncSet waybillsyncset = obj;
        super.onSucceed(waybillsyncset);
        List list = waybillsyncset.getWaybillLogs();
        Log.v("WaybillsCalendarActivity", (new StringBuilder("waybillLogList.size = ")).append(list.size()).toString());
        // An empty log list changes nothing beyond the log line above.
        if (list.size() > 0) {
            WaybillSync.syncWaybills(user.getUserId(), waybillsyncset);
            Toast.makeText(activity, activity.getResources().getString(R.string.synchronize_success), Toast.LENGTH_SHORT).show();
            // This passes 0 as the last argument, where the layout listener passes unusedCounter.
            activity.calendarAdapter = new CalendarAdapter(activity, activity.getResources(), activity.monthOffset, activity.todayYear, activity.todayMonth, activity.todayDay, 0);
            // Before the first layout there is no grid yet; the layout listener builds it from the synced data.
            if (activity.calendarGrid != null) activity.calendarGrid.setAdapter(activity.calendarAdapter);
        }
    }

    final WaybillsCalendarActivity activity;
    final UserInfo2 user;
}
