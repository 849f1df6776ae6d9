/*
 * Handles the buy button of the non-member dialog. It opens the payment screen, then dismisses the
 * dialog, then finishes the host activity.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.PaymentBoardActivity;

final class NotMemberBuyListener implements View.OnClickListener {

	final Activity activity;
	final Dialog dialog;

	NotMemberBuyListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PaymentBoardActivity.class));
		// The dialog is dismissed before its host activity is finished.
		dialog.dismiss();
		activity.finish();
	}

}
