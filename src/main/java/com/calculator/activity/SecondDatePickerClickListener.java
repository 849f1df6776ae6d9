/*
 * Opens a date picker bound to the start date field, seeded with the date already typed there, or
 * with the current time when it is blank.
 */
package com.calculator.activity;

import android.view.View;

import com.calculator.datepicker.DatePickerHelper;

import java.text.ParseException;
import java.util.Date;

final class SecondDatePickerClickListener implements View.OnClickListener {
	
	SecondDatePickerClickListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View arg0) {
		final DatePickerHelper datePickerHelper = new DatePickerHelper(activity, activity.startDateInput);
		
		final String effectiveDate = activity.startDateInput.getText().toString();
		Date now = new Date();
		// An unparseable entry is ignored, so the seed stays at the current time instead of
		// raising an error.
		if (effectiveDate != null && !"".equals(effectiveDate.trim())) {
			try {
				now = VehicleBaseInfoActivity.DATE_FORMAT.parse(effectiveDate);
			} catch (final ParseException e) {}
		}
		// The seed is stored statically on DatePickerHelper before the picker opens; unlike the
		// registration picker, this one calls showPastDatePicker.
		DatePickerHelper.storeDate(now);
		datePickerHelper.showPastDatePicker();
	}
	
	final VehicleBaseInfoActivity activity;
	
}
