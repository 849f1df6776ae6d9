/*
 * Copies the driver accident input field into the model's driver amount on every edit and
 * recalculates, so the model always reflects the current text.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class PurchasePriceWatcher implements TextWatcher {
	
	PurchasePriceWatcher(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void afterTextChanged(final Editable s) {
		String value = activity.driverAccidentInput.getText().toString();
		// A bare leading dot is padded to a leading zero, for example ".5" becomes "0.5", before
		// it is parsed as a BigDecimal.
		if (value != null && value.startsWith(".")) {
			value = String.format("0%s", value);
		}
		if (value == null || "".equals(value.trim())) {
			// An empty field stores zero rather than null; with sj selected the validator treats
			// zero as missing.
			activity.insuranceModel.setDriverAmount(BigDecimal.valueOf(0));
		} else {
			activity.insuranceModel.setDriverAmount(new BigDecimal(value));
		}
		activity.calculate(false);
	}
	
	final VehicleBaseInfoActivity activity;
	
}
