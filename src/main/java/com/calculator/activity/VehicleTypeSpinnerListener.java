/*
 * Sets the model's total mass from the tonnageValues entry at the selected spinner position, then
 * recalculates.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;

final class VehicleTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	VehicleTypeSpinnerListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, final long id) {
		// Unlike the other spinners there is no offset, so position 0 uses tonnageValues[0], and
		// tonnageValues needs at least as many entries as the spinner.
		activity.insuranceModel.setTotalMass(BigDecimal.valueOf(VehicleBaseInfoActivity.tonnageValues[position]));
		activity.calculate(false);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {}
	
	final VehicleBaseInfoActivity activity;
	
}
