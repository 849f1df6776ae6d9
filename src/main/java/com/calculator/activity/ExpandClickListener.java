/*
 * Runs a calculation with popup on click, but only while systoleState is false;
 * BaseActivityHandler sets that flag.
 */
package com.calculator.activity;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {

	final VehicleBaseInfoActivity activity;

	ExpandClickListener(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.systoleState) {
			activity.calculate(true);
		}
	}

}
