/*
 * Click handler that runs calculate(true) on its VehicleInsuranceTypeActivity when systoleState is
 * false and ignores the tap when that flag is set.
 */
package com.calculator.activity;

import android.view.View;

final class VehicleInsuranceTypeExpandClickListener implements View.OnClickListener {
	
	VehicleInsuranceTypeExpandClickListener(final VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View arg0) {
		if (!activity.systoleState) {
			activity.calculate(true);
		}
	}
	
	final VehicleInsuranceTypeActivity activity;
	
}
