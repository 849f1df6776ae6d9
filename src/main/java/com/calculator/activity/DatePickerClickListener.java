/*
 * Opens a date picker bound to the registration date field, seeded with the date already typed
 * there, or with the current time when the field is empty.
 */
package com.calculator.activity;

import android.view.View;

import com.calculator.datepicker.DatePickerHelper;

import java.text.ParseException;
import java.util.Date;

final class DatePickerClickListener implements View.OnClickListener {
	
	DatePickerClickListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View arg0) {
		final DatePickerHelper datePickerHelper = new DatePickerHelper(activity, activity.registrationDateInput);
		
		final String registrationDate = activity.registrationDateInput.getText().toString();
		Date now = new Date();
		// Text that is blank or fails to parse with DATE_FORMAT leaves the seed at the current
		// time; the ParseException is swallowed on purpose.
		if (registrationDate != null && !"".equals(registrationDate.trim())) {
			try {
				now = VehicleBaseInfoActivity.DATE_FORMAT.parse(registrationDate);
			} catch (final ParseException e) {}
		}
		// storeDate is a static call, so the seed is held by the DatePickerHelper class rather
		// than by this instance, and it is set before the picker is shown.
		DatePickerHelper.storeDate(now);
		datePickerHelper.showFutureDatePicker();
	}
	
	final VehicleBaseInfoActivity activity;
	
}
