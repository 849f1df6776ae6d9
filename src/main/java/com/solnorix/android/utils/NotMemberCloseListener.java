/*
 * Handles the cancel button of the non-member dialog. It dismisses the dialog and then finishes
 * the activity that showed it.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class NotMemberCloseListener implements View.OnClickListener {

	final Activity activity;
	final Dialog dialog;

	NotMemberCloseListener(Dialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		activity.finish();
	}

}
