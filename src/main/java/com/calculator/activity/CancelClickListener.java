/*
 * Click handler that closes the VehicleInsuranceTypeActivity it was built with by calling finish
 * on each tap.
 */
package com.calculator.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	CancelClickListener(final VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
	
	final VehicleInsuranceTypeActivity activity;
	
}
