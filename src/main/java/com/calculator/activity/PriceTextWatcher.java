/*
 * Parses the total-mass field into the shared model as a BigDecimal on each edit, then
 * recalculates without a popup.
 */
package com.calculator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class PriceTextWatcher implements TextWatcher {

	private final VehicleBaseInfoActivity activity;

	PriceTextWatcher(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String value = activity.totalMassInput.getText().toString();
		// A leading dot gets a zero prefix, so ".5" becomes "0.5". Blank text sets zero. Other
		// text that BigDecimal cannot parse throws NumberFormatException before calculate runs.
		if (value != null && value.startsWith(".")) {
			value = String.format("0%s", value);
		}
		if (null != value && !"".equals(value.trim())) {
			activity.insuranceModel.setTotalMass(new BigDecimal(value));
		} else {
			activity.insuranceModel.setTotalMass(BigDecimal.valueOf(0L));
		}
		// 重新计算
		activity.calculate(false);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
