/*
 * Keeps coverage type sj in the model's coverage set in step with a checkbox, shows or hides the
 * driver accident section, and recalculates.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class SpecialEquipmentCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	SpecialEquipmentCheckListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.sj);
		} else {
			activity.insuranceModel.getCoverageTypes().remove(InsuranceType.sj);
		}
		
		// The driver amount input is visible only while sj is selected, when the validator
		// requires it to be above zero.
		activity.driverAccidentInfoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		activity.calculate(false);
	}
	
	final VehicleBaseInfoActivity activity;
	
}
