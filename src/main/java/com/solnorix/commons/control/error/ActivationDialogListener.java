/*
 * Callback attached to the activation notice dialog. Its onClear body is empty, so confirming
 * starts no further work here.
 */
package com.solnorix.commons.control.error;

import com.solnorix.a.callback.ClearOnlyCallback;

final class ActivationDialogListener extends ClearOnlyCallback {

    final ActivationHandler owner;

    ActivationDialogListener(ActivationHandler activationHandler) {
        this.owner = activationHandler;
    }

    @Override
    public final void onClear() {
    }

}
