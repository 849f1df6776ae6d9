/*
 * Handles the login button of the not-logged-in dialog. It opens the login screen and then
 * finishes the host activity without dismissing the dialog.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.LoginActivity;

final class UnloginLoginListener implements View.OnClickListener {

	final Activity activity;

	UnloginLoginListener(Activity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}

}
