/*
 * Copies the vehicle brand input field into the model's new vehicle price on every edit and
 * recalculates.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class ThirdAmountWatcher implements TextWatcher {
	
	ThirdAmountWatcher(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void afterTextChanged(final Editable s) {
		String value = activity.vehicleBrandInput.getText().toString();
		if (value != null && value.startsWith(".")) {
			// A bare leading dot is padded to a leading zero, for example ".5" becomes "0.5",
			// before it is parsed as a BigDecimal.
			value = String.format("0%s", value);
		}
		if (value == null || "".equals(value.trim())) {
			// An empty field stores zero, which fails the validator's first check requiring a
			// price above zero.
			activity.insuranceModel.setNewVehiclePrice(BigDecimal.valueOf(0));
		} else {
			activity.insuranceModel.setNewVehiclePrice(new BigDecimal(value));
		}
		activity.calculate(false);
	}

	final VehicleBaseInfoActivity activity;
	
}
