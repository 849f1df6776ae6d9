/*
 * Keeps dszzrx in the shared model in step with its checkbox and shows the third-party detail
 * layout only while the box is checked.
 */
package com.calculator.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.calculator.insurance.InsuranceType;

final class DszzrxCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final VehicleBaseInfoActivity activity;

	DszzrxCheckListener(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// 添加第三者责任险
			activity.insuranceModel.getCoverageTypes().add(InsuranceType.dszzrx);
		} else {
			// 移除第三者责任险
			activity.insuranceModel.getCoverageTypes().remove(
					InsuranceType.dszzrx);
		}
		// 显示或隐藏扩展选项
		activity.thirdPartyInfoLayout.setVisibility(isChecked ? View.VISIBLE
				: View.GONE);
		// 重新计算
		activity.calculate(false);
	}

}
