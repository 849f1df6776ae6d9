/*
 * Click handler that finishes PostVehicleMessageActivity immediately, bypassing the handleExit
 * path used by PostVehicleSubmitListener.
 */
package com.solnorix.android.activity;

import android.view.View;

final class PostVehicleCloseListener implements View.OnClickListener {

    final PostVehicleMessageActivity activity;

    PostVehicleCloseListener(
            final PostVehicleMessageActivity postVehicleMessageActivity) {
        this.activity = postVehicleMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
