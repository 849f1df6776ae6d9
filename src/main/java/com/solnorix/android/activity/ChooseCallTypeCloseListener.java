/*
 * Click handler that closes the call type chooser screen without acting on its numbers.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ChooseCallTypeCloseListener implements View.OnClickListener {
    final ChooseCallTypeActivity activity2;

    ChooseCallTypeCloseListener(final ChooseCallTypeActivity chooseCallTypeActivity) {
        this.activity2 = chooseCallTypeActivity;
    }

    @Override
    public final void onClick(final View v) {
        activity2.finish();
    }
}
