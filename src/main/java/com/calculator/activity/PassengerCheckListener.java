/*
 * Adds coverage type csrybjmb to the model when its checkbox is ticked, removes it when unticked,
 * and then recalculates the VehicleInsuranceTypeActivity.
 */
package com.calculator.activity;

import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class PassengerCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	PassengerCheckListener(final VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.csrybjmb);
		} else {
			activity.insuranceModel.getCoverageTypes().remove(InsuranceType.csrybjmb);
		}
		
		activity.calculate(false);
	}
	
	final VehicleInsuranceTypeActivity activity;
	
}
