package com.solnorix.commons.control.error;

import com.solnorix.a.callback.PartialStateCallbackAB;

final class ActivationDialogListener extends PartialStateCallbackAB {

    final ActivationHandler owner;

    ActivationDialogListener(ActivationHandler activationHandler) {
        this.owner = activationHandler;
    }

    @Override
    public final void onClear() {
    }

}
