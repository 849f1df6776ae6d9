/*
 * Re-parses the start date field after every edit, stores it as the model's effective date and
 * recalculates, keeping the model in line with the text.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;

final class SecondDateTextWatcher implements TextWatcher {
	
	SecondDateTextWatcher(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void afterTextChanged(final Editable s) {
		// The watcher ignores its Editable argument and reads the start date field directly.
		String value = activity.startDateInput.getText().toString();
		if (value != null && value.startsWith(".")) {
			// A leading dot is prefixed with a zero, for example ".5" becomes "0.5", matching the
			// other watchers' input handling.
			value = String.format("0%s", value);
		}
		// Blank or unparseable text clears the effective date; the validator then reports it
		// missing, or compares it with the registration date once both are set.
		if (value == null || "".equals(value.trim())) {
			activity.insuranceModel.setEffectiveDate(null);
		} else {
			try {
				activity.insuranceModel.setEffectiveDate(VehicleBaseInfoActivity.DATE_FORMAT.parse(value));
			} catch (final ParseException e) {
				activity.insuranceModel.setEffectiveDate(null);
			}
		}
		activity.calculate(false);
	}

	final VehicleBaseInfoActivity activity;
	
}
