/*
 * Confirm callback for the network error dialog. It opens the login activity and finishes the
 * activity that showed the dialog.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.a.callback.ClearOnlyCallback;

final class RestartClickListener extends ClearOnlyCallback {

    final NetworkErrorHandler outer;
    final Activity activity;

    RestartClickListener(NetworkErrorHandler handler, Activity activity) {
        this.outer = handler;
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        final Intent intent = new Intent(this.activity, WuliuQQApplication.getLoginActivityClass());
        // NEW_TASK is required because the intent is started from the application context rather
        // than from an activity. SINGLE_TOP reuses a login screen already on top.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WuliuQQApplication.getAppContext().startActivity(intent);
        this.activity.finish();
    }

}
