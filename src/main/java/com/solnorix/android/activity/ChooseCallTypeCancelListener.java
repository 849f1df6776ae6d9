/*
 * Cancel button handler for the call type chooser. If the activity has numbers, they go to
 * CallHelper.showCalledChooser; the screen is finished in every case.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.utils.CallHelper;

final class ChooseCallTypeCancelListener implements View.OnClickListener {
    final ChooseCallTypeActivity activity2;

    ChooseCallTypeCancelListener(final ChooseCallTypeActivity chooseCallTypeActivity) {
        this.activity2 = chooseCallTypeActivity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity2.mobiles != null && !activity2.mobiles.isEmpty()) {
            CallHelper.showCalledChooser(activity2.mobiles);
        }
        activity2.finish();
    }
}
