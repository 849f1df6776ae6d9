/*
 * Keeps coverage type ck in the model's coverage set in step with a checkbox, shows or hides the
 * passenger accident section to match, and then recalculates.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class ChecklistCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	ChecklistCheckListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.ck);
		} else {
			activity.insuranceModel.getCoverageTypes().remove(InsuranceType.ck);
		}
		// The section is visible only while ck is selected, since the validator then requires a
		// passenger amount above zero.
		activity.passengerAccidentInfoLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		activity.calculate(false);
	}
	
	final VehicleBaseInfoActivity activity;
	
}
