/*
 * Click handler that calls finish on its VehicleBaseInfoActivity, closing that screen on tap.
 */
package com.calculator.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	FinishClickListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
	
	final VehicleBaseInfoActivity activity;
	
}
