package com.solnorix.commons.control.error;

import com.solnorix.commons.activity.manager.ActivityStack;
import com.solnorix.a.callback.PartialStateCallbackC;

final class ExitDialogListener extends PartialStateCallbackC {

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
