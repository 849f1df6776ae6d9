/*
 * Re-parses the registration date field after every edit and stores the result on the insurance
 * model, then recalculates, so the model tracks the text as it is typed.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;

final class DateTextWatcher implements TextWatcher {
	
	DateTextWatcher(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void afterTextChanged(final Editable s) {
		// Reads the field itself rather than the Editable argument, so any caller that triggers
		// this sees the field's current text.
		String value = activity.registrationDateInput.getText().toString();
		if (value != null && value.startsWith(".")) {
			// A leading dot gets a zero prefix, for example ".5" becomes "0.5", before parsing.
			value = String.format("0%s", value);
		}
		// Blank or unparseable text sets the date to null, which the validator reports as a
		// missing registration date.
		if (value == null || "".equals(value.trim())) {
			activity.insuranceModel.setRegistrationDate(null);
		} else {
			try {
				activity.insuranceModel.setRegistrationDate(VehicleBaseInfoActivity.DATE_FORMAT.parse(value));
			} catch (final ParseException e) {
				activity.insuranceModel.setRegistrationDate(null);
			}
		}
		activity.calculate(false);
	}
	
	final VehicleBaseInfoActivity activity;
	
}
