/*
 * Handles the OK button of the call tip dialog. It dismisses the dialog and opens the recharge
 * center for the phone-expenses category, passing that category's code and a title. It uses
 * CallHelper.activity, set by the latest makeCallToMobiles.
 */
package com.solnorix.android.utils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.RechargeCenterActivity;

final class RechargeClickListener implements View.OnClickListener {

	final Dialog dialog;

	RechargeClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(CallHelper.activity,
				RechargeCenterActivity.class);
		// The category code and the title go to RechargeCenterActivity as the "catalogId" and
		// "title" extras.
		intent.putExtra("catalogId",
				RechargeCenterActivity.ProductCategory.PHONE_EXPENSES.getCode());
		intent.putExtra("title", CallHelper.activity
				.getString(com.solnorix.android.resource.R.stringRes.recharge_phone_expenses));
		CallHelper.activity.startActivity(intent);
	}

}
