/*
 * Keeps the call button's enabled state equal to a compound button's checked state, so the call
 * button works only while that button is checked.
 */
package com.solnorix.android.activity;

import android.widget.CompoundButton;

final class ChooseCalledEnableListener implements CompoundButton.OnCheckedChangeListener {

    final ChooseCalledActivity activity;

    ChooseCalledEnableListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.callButton.setEnabled(checked);
    }

}
