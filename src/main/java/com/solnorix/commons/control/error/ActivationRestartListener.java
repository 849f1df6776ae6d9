/*
 * Confirm callback for the activated dialog. It starts the application's start activity and
 * finishes the current one, so the app reopens at its start screen after activation.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.a.callback.ClearOnlyCallback;

final class ActivationRestartListener extends ClearOnlyCallback {

    final ActivationHandler.ActivatedHandler owner;
    final Activity activity;

    ActivationRestartListener(ActivationHandler.ActivatedHandler handler, Activity activity) {
        this.owner = handler;
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        activity.startActivity(new Intent(activity, ((WuliuQQApplication) activity.getApplication()).getStartActivityClass()));
        activity.finish();
    }

}
