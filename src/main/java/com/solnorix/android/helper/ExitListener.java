/*
 * Dialog callback that finishes the held activity on onStart and does nothing on onStop.
 */
package com.solnorix.android.helper;

import android.app.Activity;

import com.solnorix.a.callback.StartStopCallback;

final class ExitListener extends StartStopCallback {

    final Activity activity;

    ExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.finish();
    }

    @Override
    public final void onStop() {
        // Nothing to do.
    }

}
