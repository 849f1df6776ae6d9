package com.calculator.activity;

import org.apache.commons.lang3.math.NumberUtils;

import android.text.Editable;
import android.text.TextWatcher;

final class CountTextWatcher implements TextWatcher {

	private final VehicleBaseInfoActivity activity;

	CountTextWatcher(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Blank text counts as 0 seats. Any other text goes to NumberUtils.toInt; text that is not a
		// plain integer within int range also counts as 0 seats.
		String value = activity.seatCountInput.getText().toString();
		if (value != null && value.startsWith(".")) {
			value = String.format("0%s", value);
		}
		if (null != value && !"".equals(value.trim())) {
			activity.insuranceModel.setSeatCount(NumberUtils.toInt(value));
		} else {
			activity.insuranceModel.setSeatCount(0);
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
