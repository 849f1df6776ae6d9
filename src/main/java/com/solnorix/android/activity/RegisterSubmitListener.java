/*
 * Submits the registration only when the form switcher shows its first child and validateForm
 * passes. Because of the && order, validateForm is not called while another child is shown.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RegisterSubmitListener
        implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.formSwitcher.getDisplayedChild() == 0
                && activity.validateForm()) {
            activity.submitRegistration();
        }
    }
}
