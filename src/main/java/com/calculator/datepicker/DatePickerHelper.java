/*
 * Each show method builds a new DatePickerDialog that opens at the date last passed to storeDate
 * and bounds the choice in one direction. On confirmation the picked day is written into the
 * EditText given to the constructor.
 */
package com.calculator.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择框，选中的日期按 yyyy-MM-dd 写回输入框。初始日期须先由 storeDate 设置。
 */
public class DatePickerHelper {

    /**
     * Static, so one stored date is the start date for every helper until it is replaced. Before
     * any storeDate call it holds the time this class was loaded.
     */
    private static Date storedDate = new Date();

    private final Activity activity;

    private final EditText editText;

    public DatePickerHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * 保存下一次打开选择框时的初始日期
     */
    public static void storeDate(Date date) {
        storedDate = date;
    }

    /**
     * 不允许选择今天以后的日期（如初次登记日期）
     */
    public void showFutureDatePicker() {
        DatePickerDialog dialog = createDialog();
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * 不允许选择今天以前的日期（如保险起期）
     */
    public void showPastDatePicker() {
        DatePickerDialog dialog = createDialog();
        Calendar today = Calendar.getInstance();
        // Cut to midnight so the minimum is the start of today rather than the current moment.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        dialog.show();
    }

    private DatePickerDialog createDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(storedDate);
        return new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time of day, so the formatted value holds only the
                // picked date.
                picked.clear();
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed as is; picking 5
                // March gives month 2, written as "-03-05".
                picked.set(year, monthOfYear, dayOfMonth);
                editText.setText(new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
