/*
 * Keeps a shared "today" date in static fields and writes it into a TextView as year-month-day
 * with a trailing space. It also opens a date picker starting on that date. refreshToday fills the
 * fields from the current calendar, and until it runs they are all 0. Because Calendar months are
 * 0-based, the formatting adds 1: a stored month of 0 prints as 1.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import java.util.Calendar;

public final class DatePickerHelper {

	/**
	 * Static fields, shared by every helper instance and by both static text setters.
	 */
	static int year, month, dayOfMonth;
	/**
	 * Each listener receives this helper. showDatePicker uses the first one.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new PastDateListener(
			this);
	private DatePickerDialog.OnDateSetListener secondDateSetListener = new FutureDateListener(
			this);
	Activity activity;
	TextView textView;

	public DatePickerHelper(Activity activity, TextView textView) {
		super();
		this.activity = activity;
		this.textView = textView;
	}

	public static void refreshToday() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
	}

	public static void setTodayText(TextView textView) {
		textView.setText(new StringBuilder().append(year).append("-")
				.append(month + 1).append("-").append(dayOfMonth).append(" "));
	}

	/**
	 * Same output as setTodayText, but refreshes the fields from the current date first.
	 */
	public static void resetTodayText(TextView textView) {
		refreshToday();
		textView.setText(new StringBuilder().append(year).append("-")
				.append(month + 1).append("-").append(dayOfMonth).append(" "));
	}

	public final void showDatePicker() {
		DatePickerDialog pickerDialog = new DatePickerDialog(activity,
				dateSetListener, year, month, dayOfMonth);
		pickerDialog.show();
	}
}
