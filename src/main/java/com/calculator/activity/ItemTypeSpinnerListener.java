/*
 * Maps the second spinner's choice onto the model's license type as an OwnerType, clearing it for
 * the first entry, and recalculates after each selection.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calculator.insurance.CpicVehicleInsuranceParam;

final class ItemTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	ItemTypeSpinnerListener(final VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(final AdapterView<?> adapter, final View view, final int position, final long id) {
		// Same offset as the category spinner: position 2 picks OwnerType.values()[1], while
		// position 0 gives null, which the validator rejects.
		if (position != 0) {
			activity.insuranceModel.setLicenseType(CpicVehicleInsuranceParam.OwnerType.values()[position - 1]);
		} else {
			activity.insuranceModel.setLicenseType(null);
		}
		activity.calculate(false);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {}

	final VehicleBaseInfoActivity activity;
	
}
