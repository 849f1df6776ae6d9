/*
 * Validates the entered data, then either shows the validator's message or opens step two.
 */
package com.calculator.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calculator.insurance.CheckParamResponse;
import com.calculator.validation.InsuranceValidator;

final class NextClickListener implements View.OnClickListener {

	private final VehicleBaseInfoActivity activity;

	NextClickListener(VehicleBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 验证数据
		CheckParamResponse checkResult = InsuranceValidator.getInstance()
				.validate();
		if (checkResult.getCode() != 0) {
			// 如果数据验证失败
			Toast.makeText(activity, checkResult.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// Step one is not finished here, so it stays below step two; its onRestart runs when
			// the user comes back and reads step two's choices.
			Intent intent = new Intent(activity, VehicleInsuranceTypeActivity.class);
			activity.startActivity(intent);
		}
	}

}
