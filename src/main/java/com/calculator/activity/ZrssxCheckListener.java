/*
 * Adds or removes the zrssx coverage type in the shared model as its checkbox changes, then
 * recalculates without a popup so the digits follow each toggle.
 */
package com.calculator.activity;

import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class ZrssxCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final VehicleInsuranceTypeActivity activity;

	ZrssxCheckListener(VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// This also fires when setChecked in VehicleInsuranceTypeActivity.onCreate changes the
		// box's state.
		if (isChecked) {
			// 添加自燃损失险
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.zrssx);
		} else {
			// 移除自燃损失险
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.zrssx);
		}
		// 重新计算
		activity.calculate(false);
	}

}
