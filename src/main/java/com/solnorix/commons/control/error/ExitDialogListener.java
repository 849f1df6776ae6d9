/*
 * Exit dialog callback. onStart finishes all activities through ActivityStack, and onStop is
 * empty.
 */
package com.solnorix.commons.control.error;

import com.solnorix.commons.activity.manager.ActivityStack;
import com.solnorix.a.callback.StartStopCallback;

final class ExitDialogListener extends StartStopCallback {

    final BackKeyHandler owner;

    ExitDialogListener(BackKeyHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void onStart() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public final void onStop() {

    }

}
