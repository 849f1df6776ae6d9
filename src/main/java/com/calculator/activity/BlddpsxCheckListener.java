/*
 * Keeps the blddpsx coverage type in the shared model in step with its checkbox, shows or hides
 * the related info layout, and refreshes the digits without a popup.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class BlddpsxCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final VehicleInsuranceTypeActivity activity;

	BlddpsxCheckListener(VehicleInsuranceTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The coverage collection is a Set, so adding a type that is already present, or removing
		// one that is absent, changes nothing.
		if (isChecked) {
			// 添加险种
			activity.insuranceModel.getCoverageTypes().add(
					InsuranceType.blddpsx);
			activity.blddpsxInfoLayout.setVisibility(View.VISIBLE);
		} else {
			// 移除险种
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.blddpsx);
			// 隐藏扩展信息布局
			activity.blddpsxInfoLayout.setVisibility(View.GONE);
		}
		// 重新计算
		activity.calculate(false);
	}

}
