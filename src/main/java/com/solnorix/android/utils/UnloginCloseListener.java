/*
 * Handles the cancel button of the not-logged-in dialog. It dismisses the dialog and then finishes
 * the activity that showed it.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class UnloginCloseListener implements View.OnClickListener {

	final Dialog shadow;
	final Activity activity;

	UnloginCloseListener(Dialog shadow, Activity activity) {
        this.shadow = shadow;
        this.activity = activity;
    }

	@Override
	public void onClick(View arg0) {
		shadow.dismiss();
		activity.finish();
	}

}
