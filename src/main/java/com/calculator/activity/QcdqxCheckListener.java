/*
 * Keeps coverage type qcdqx in the model's coverage set in step with its checkbox and recalculates
 * after each change.
 */
package com.calculator.activity;

import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class QcdqxCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	QcdqxCheckListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.qcdqx);
		} else {
			activity.insuranceModel.getCoverageTypes().remove(InsuranceType.qcdqx);
		}
		activity.calculate(false);
	}
	
	final VehicleBaseInfoActivity activity;
	
}
