/*
 * OK button handler for the call type chooser. It passes any numbers to CallHelper.chooseAndDial,
 * then finishes the screen whether or not there were numbers.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.utils.CallHelper;

final class ChooseCallTypeOkListener implements View.OnClickListener {
    final ChooseCallTypeActivity activity2;

    ChooseCallTypeOkListener(final ChooseCallTypeActivity activity) {
        this.activity2 = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity2.mobiles != null && !activity2.mobiles.isEmpty()) {
            CallHelper.chooseAndDial(activity2.mobiles);
        }
        activity2.finish();
    }
}
