/*
 * Cancel handler for the not-logged-in dialog that finishes the host activity when the dialog is
 * canceled, for example with the back key.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class UnloginCancelListener implements DialogInterface.OnCancelListener {

	final Activity activity;

	UnloginCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}

}
