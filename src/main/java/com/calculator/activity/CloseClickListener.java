/*
 * Click handler that ends the VehicleInsuranceTypeActivity it holds, the same action
 * CancelClickListener performs.
 */
package com.calculator.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	CloseClickListener(final VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
	
	final VehicleInsuranceTypeActivity activity;
	
}
