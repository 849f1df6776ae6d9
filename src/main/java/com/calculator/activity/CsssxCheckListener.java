/*
 * Keeps csssx and the types that depend on it in step with the step-one checkbox, then
 * recalculates without a popup.
 */
package com.calculator.activity;

import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class CsssxCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final VehicleBaseInfoActivity activity;

	CsssxCheckListener(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// 添加险种及第二步中已选的依赖险种
			activity.insuranceModel.getCoverageTypes()
					.add(InsuranceType.csssx);
			// The flags come only from onRestart. If step two chose blddpsx, unchecking csssx
			// drops it, and re-checking csssx during the same visit adds it back.
			if (activity.hasBlddpsx) {
				activity.insuranceModel.getCoverageTypes().add(
						InsuranceType.blddpsx);
			}
			if (activity.hasZrssx) {
				activity.insuranceModel.getCoverageTypes().add(
						InsuranceType.zrssx);
			}
		} else {
			// 移除险种及依赖险种
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.csssx);
			// Dependent types are removed whether or not they were present; removing an absent one
			// leaves the set unchanged.
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.blddpsx);
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.zrssx);
		}
		// 重新计算
		activity.calculate(false);
	}

}
