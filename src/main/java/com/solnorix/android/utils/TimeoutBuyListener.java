/*
 * Handles the buy button of the server-timeout dialog. It opens the payment screen and then
 * finishes the host activity without dismissing the dialog itself.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.PaymentBoardActivity;

final class TimeoutBuyListener implements View.OnClickListener {

	final Activity activity;

	TimeoutBuyListener(Activity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PaymentBoardActivity.class));
		activity.finish();
	}

}
