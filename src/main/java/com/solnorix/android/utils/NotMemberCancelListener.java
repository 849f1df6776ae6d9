/*
 * Cancel handler for the non-member dialog that finishes the host activity whenever the dialog is
 * canceled, for example with the back key.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class NotMemberCancelListener implements DialogInterface.OnCancelListener {

	final Activity activity;

	NotMemberCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}

}
