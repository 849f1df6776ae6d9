/*
 * Opens today's waybill list, but only for a logged-on user; otherwise it shows a not-logged
 * toast. Today's date is formatted as yyyy-MM-dd and split into year, month and day numbers that
 * are passed in the "time" extra.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WaybillTabListClick implements android.view.View.OnClickListener {

    WaybillTabListClick(WaybillTabActivity waybilltabactivity) {
        super();
        this.activity = waybilltabactivity;
    }

    @Override
    public final void onClick(View view) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(activity, activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
            return;
        } else {
            Date date = new Date();
            // The month keeps its printed 1-based value, so a middle part of 03 becomes 3 in slot
            // 1 of the array.
            String today = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
            Intent intent = new Intent();
            intent.setClass(activity, WaybillsListActivity.class);
            int yearMonthDay[] = new int[3];
            yearMonthDay[0] = Integer.parseInt(today.split("-")[0]);
            yearMonthDay[1] = Integer.parseInt(today.split("-")[1]);
            yearMonthDay[2] = Integer.parseInt(today.split("-")[2]);
            intent.putExtra("time", yearMonthDay);
            activity.startActivity(intent);
            return;
        }
    }

    final WaybillTabActivity activity;
}
