/*
 * Turns the category spinner's choice into a TonnageType on the activity's insurance model,
 * clearing it for the first entry, then reruns the calculation after every selection.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calculator.insurance.CpicVehicleInsuranceParam;

final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
	
	CategorySpinnerListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, final long id) {
		// Position 0 means no choice; the rest are shifted by one, so position 3 picks
		// TonnageType.values()[2], and the spinner's entries must follow the enum's declaration
		// order.
		if (position != 0) {
			activity.insuranceModel.setVehicleItem(CpicVehicleInsuranceParam.TonnageType.values()[position - 1]);
		} else {
			activity.insuranceModel.setVehicleItem(null);
		}
		activity.calculate(false);
	}
	
	@Override
	public void onNothingSelected(final AdapterView<?> parentView) {}

	final VehicleBaseInfoActivity activity;
	
}
