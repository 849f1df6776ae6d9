/*
 * Maps the origin spinner's position to an OriginType by ordinal, then recalculates without a
 * popup.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.AdapterView;

import com.calculator.insurance.CpicVehicleInsuranceParam;

final class InsuranceTypeSelectListener implements AdapterView.OnItemSelectedListener {

	private final VehicleInsuranceTypeActivity activity;

	InsuranceTypeSelectListener(VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Every spinner position must have an OriginType constant at the same ordinal, or
		// values()[position] throws. onNothingSelected leaves the origin unchanged.
		activity.insuranceModel.setOrigin(CpicVehicleInsuranceParam.OriginType
				.values()[position]);
		// 重新计算
		activity.calculate(false);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
