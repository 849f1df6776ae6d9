/*
 * Adds or removes the csbjmb coverage type in the shared model as its checkbox changes, then
 * recalculates without a popup so the digits follow each toggle.
 */
package com.calculator.activity;

import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class CsbjmbCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final VehicleInsuranceTypeActivity activity;

	CsbjmbCheckListener(VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// 添加险种
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.csbjmb);
		} else {
			// 移除险种
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.csbjmb);
		}
		// 重新计算
		activity.calculate(false);
	}

}
