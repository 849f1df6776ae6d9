/*
 * Dialog callback that, when the clear action fires, opens the login activity and finishes the
 * activity it was built for, so the user goes on to log in rather than back to that screen.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.a.callback.ClearOnlyCallback;

final class ConfirmRedirectListener extends ClearOnlyCallback {
    final DialogNoticeHandler outer;
    final Activity activity;

    ConfirmRedirectListener(DialogNoticeHandler outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        activity.startActivity(new Intent(activity, WuliuQQApplication.getLoginActivityClass()));
        activity.finish();
    }
}
