/*
 * Decides where the splash screen goes next. When the stored ACTIVATED flag is false, it opens the
 * login or dashboard screen and closes the splash. Otherwise it hands control back to the splash
 * activity's onActivated.
 */
package com.solnorix.android.activity;

import android.content.Intent;

import com.solnorix.commons.app.AppPreferences;

final class ActivatedCheckRunnable implements Runnable {
    final ConsignorSplashActivity activity;

    ActivatedCheckRunnable(ConsignorSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both preference reads default to false, so a fresh install with neither key stored lands
        // on LoginActivity.
        if (!AppPreferences.getBoolean2("ACTIVATED", false)) {

            // 页面跳转逻辑
            if (!AppPreferences.getBoolean2("isJumpChooseLoginActivity", false)) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                activity.startActivity(new Intent(activity, ConsignorDashboardActivity.class));
            }

            activity.finish();

        } else {
            activity.onActivated();
        }
    }
}
