/*
 * Handles a tap on the authentication button of the non-member dialog. A user who is not logged on
 * only gets a short toast. For a logged-on user, the code opens an authentication screen chosen
 * from the audit status that CallerContext.getServiceInfo returns.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.activity.AuthenticationDetailActivity;
import com.solnorix.android.activity.CreditCertificationActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

final class AuthStatusListener implements View.OnClickListener {

	final Activity activity;

	AuthStatusListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When the user is not logged on, only a toast appears and no screen is opened.
		if (!WuliuQQApplication.isLoggedOn()) {
			Toast.makeText(
					activity,
					activity.getResources().getString(
							com.solnorix.android.resource.R.stringRes.not_logged),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent authIntent = new Intent();
			UserInfo2 userInfo = CallerContext.getServiceInfo();
			// If the service info or its auth status is null, no intent is started and the tap
			// does nothing.
			if (userInfo != null) {
				UserInfo2.AuthStatus authStatus = userInfo.getAuthStatus();
				if (authStatus != null) {
					// Unaudited and Invalid go to the certification screen, and Applying and Valid
					// go to the detail screen. The intent action is set to the status name as a
					// string.
					switch (authStatus) {
					case Unaudited:
						authIntent.setClass(activity,
								CreditCertificationActivity.class);
						authIntent.setAction("Unaudited");
						break;
					case Applying:
						authIntent.setClass(activity,
								AuthenticationDetailActivity.class);
						authIntent.setAction("Applying");
						break;
					case Valid:
						authIntent.setClass(activity,
								AuthenticationDetailActivity.class);
						authIntent.setAction("Valid");
						break;
					case Invalid:
						authIntent.setClass(activity,
								CreditCertificationActivity.class);
						authIntent.setAction("Invalid");
						break;
					}
					// Starts whichever screen the switch chose.
					activity.startActivity(authIntent);
				}
			}
		}
	}

}
