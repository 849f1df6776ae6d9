/*
 * Opens the one-day waybill list for a tapped calendar cell. Only logged-on users and cells from
 * the adapter's start to end position are handled. The day text, year and month become an int
 * array, which is checked against the current time before it is passed as the "time" extra.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

import java.util.Calendar;
import java.util.Date;

final class WaybillsCalendarItemClick implements android.widget.AdapterView.OnItemClickListener {

    WaybillsCalendarItemClick(WaybillsCalendarActivity waybillscalendaractivity) {
        super();
        this.activity = waybillscalendaractivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(activity, activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        } else {
            int start = activity.calendarAdapter.getStartPosition();
            int end = activity.calendarAdapter.getEndPosition();
            // Taps outside the start to end range, with both ends included, do nothing.
            if (start <= i && i <= end) {
                // Keeps only the text before the first dot, and text with no dot is used whole; a
                // day text of 12 followed by a dot and more text gives 12.
                String day = activity.calendarAdapter.getDayText(i).split("\\.")[0];
                String year = activity.calendarAdapter.getYear();
                String month = activity.calendarAdapter.getMonth();
                Log.v("WaybillsCalendarActivity", (new StringBuilder("Year:")).append(year).append("Month:").append(month).append("Day:").append(day).toString());
                int ai[] = new int[3];
                ai[0] = Integer.parseInt(year);
                ai[1] = Integer.parseInt(month);
                ai[2] = Integer.parseInt(day);
                // getInstance starts from the current time, so only year, month and day are
                // replaced, and the hour and minute stay those of now.
                Calendar calendar = Calendar.getInstance();
                // MONTH is 0-based, hence month - 1.
                calendar.set(Calendar.YEAR, ai[0]);
                calendar.set(Calendar.MONTH, ai[1] - 1);
                calendar.set(Calendar.DAY_OF_MONTH, ai[2] - 1);
                Date date = new Date();
                Date selected = calendar.getTime();
                Log.v("WaybillsCalendarActivity", String.format("dateTime = %s selectedTime = %s",
                    Long.valueOf(date.getTime()), Long.valueOf(selected.getTime())));
                // The tap is refused with a dateError toast unless now is more than 1000 ms past
                // the computed time.
                if (date.getTime() <= selected.getTime() + 1000L) {
                    Toast.makeText(activity, activity.getString(R.string.dateError), 1000).show();
                    return;
                }
                // Greys the tapped cell before the day list is started.
                view.setBackgroundColor(Color.parseColor("#CCCCCC"));
                Intent intent = new Intent();
                intent.setClass(activity, OneDayWaybillsListActivity.class);
                intent.putExtra("time", ai);
                activity.startActivity(intent);
            }
        }
    }

    final WaybillsCalendarActivity activity;
}
