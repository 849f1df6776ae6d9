/*
 * Copies the passenger accident input field into the model's passenger amount on every edit and
 * recalculates, reading the field rather than the Editable argument.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class SecondAmountWatcher implements TextWatcher {
	
	SecondAmountWatcher(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void afterTextChanged(final Editable s) {
		String value = activity.passengerAccidentInput.getText().toString();
		if (value != null && value.startsWith(".")) {
			// A bare leading dot is padded to a leading zero, for example ".5" becomes "0.5",
			// before it is parsed as a BigDecimal.
			value = String.format("0%s", value);
		}
		if (value == null || "".equals(value.trim())) {
			// An empty field stores zero; with ck selected the validator treats zero as a missing
			// passenger amount.
			activity.insuranceModel.setPassengerAmount(BigDecimal.valueOf(0));
		} else {
			activity.insuranceModel.setPassengerAmount(new BigDecimal(value));
		}
		activity.calculate(false);
	}

	final VehicleBaseInfoActivity activity;
	
}
