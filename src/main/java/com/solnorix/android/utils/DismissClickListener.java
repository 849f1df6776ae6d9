/*
 * Click handler that only dismisses the dialog it was given. CallResultTask uses it for the cancel
 * button of the call tip dialog.
 */
package com.solnorix.android.utils;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final Dialog dialog;

	DismissClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
