package com.solnorix.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month grid of the waybill calendar: 6 rows of 7 cells, Sunday first. The cells before and
 * after the month hold the neighbouring months' days; the month's own days lie from
 * getStartPosition() to getEndPosition(). A day on which waybills were created has the text
 * "day.1", other cells just "day".
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELL_COUNT = 42;

    private final Context context;
    private final int cellHeight;
    private final int year;
    /** 1-based. */
    private final int month;
    /** Day to highlight, or 0 when today is not in this month. */
    private final int markedDay;
    private final String[] dayTexts = new String[CELL_COUNT];
    private int startPosition;
    private int endPosition;

    /**
     * The month monthOffset months away from today's month (today given with a 1-based month).
     * cellHeight 0 keeps the grid's default row height.
     */
    public CalendarAdapter(Context context, Resources resources, int monthOffset, int todayYear,
                           int todayMonth, int todayDay, int cellHeight) {
        this.context = context;
        this.cellHeight = cellHeight;
        int months = todayYear * 12 + (todayMonth - 1) + monthOffset;
        this.year = months / 12;
        this.month = months % 12 + 1;
        this.markedDay = monthOffset == 0 ? todayDay : 0;
        fillDays();
    }

    /**
     * The month of the given date (1-based month), with that day highlighted.
     */
    public CalendarAdapter(Context context, Resources resources, int year, int month, int day) {
        this.context = context;
        this.cellHeight = 0;
        this.year = year;
        this.month = month;
        this.markedDay = day;
        fillDays();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        startPosition = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        endPosition = startPosition + daysInMonth - 1;

        Date monthStart = calendar.getTime();
        calendar.add(Calendar.MONTH, -1);
        int daysInPreviousMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.MONTH, 2);
        Date nextMonthStart = calendar.getTime();

        // The query's bounds are exclusive: from just before the 1st, so a waybill dated the 1st counts.
        Set<Integer> waybillDays = queryWaybillDays(new Date(monthStart.getTime() - 1), nextMonthStart);
        for (int i = 0; i < CELL_COUNT; i++) {
            if (i < startPosition) {
                dayTexts[i] = String.valueOf(daysInPreviousMonth - startPosition + 1 + i);
            } else if (i > endPosition) {
                dayTexts[i] = String.valueOf(i - endPosition);
            } else {
                int day = i - startPosition + 1;
                dayTexts[i] = waybillDays.contains(day) ? day + ".1" : String.valueOf(day);
            }
        }
    }

    /**
     * Days of this month on which the logged-on consignor's stored waybills were created.
     */
    private Set<Integer> queryWaybillDays(Date from, Date to) {
        Set<Integer> days = new HashSet<Integer>();
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        if (!WuliuQQApplication.isLoggedOn() || serviceInfo == null) {
            return days;
        }
        List<Date> dates = WaybillDao.queryCreateDates(serviceInfo.getUserId(), from, to);
        Calendar calendar = Calendar.getInstance();
        for (Date date : dates) {
            calendar.setTime(date);
            days.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    public String getCurrentYear() {
        return String.valueOf(year);
    }

    public String getCurrentMonth() {
        return String.valueOf(month);
    }

    public String getYear() {
        return String.valueOf(year);
    }

    public String getMonth() {
        return String.valueOf(month);
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public String getDayText(int position) {
        return dayTexts[position];
    }

    @Override
    public int getCount() {
        return CELL_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return dayTexts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            if (cellHeight > 0) {
                textView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, cellHeight));
            }
        }
        String[] parts = dayTexts[position].split("\\.");
        textView.setText(parts[0]);
        boolean inMonth = position >= startPosition && position <= endPosition;
        textView.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
        if (inMonth && Integer.parseInt(parts[0]) == markedDay) {
            textView.setBackgroundColor(Color.parseColor("#CCE8FF"));
        } else if (parts.length > 1) {
            textView.setBackgroundColor(Color.parseColor("#FFE7BA"));
        } else {
            textView.setBackgroundColor(Color.WHITE);
        }
        return textView;
    }
}
