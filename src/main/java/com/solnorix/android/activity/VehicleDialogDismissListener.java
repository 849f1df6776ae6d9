/*
 * Click handler that dismisses the Dialog given at construction and does nothing else, so
 * PostVehicleMessageActivity stays open. It mirrors DialogDismissListener, which serves the
 * freight screen.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.View;

final class VehicleDialogDismissListener implements View.OnClickListener
{
    final PostVehicleMessageActivity activity;
    final Dialog dialog;
    
    VehicleDialogDismissListener(final PostVehicleMessageActivity postVehicleMessageActivity, final Dialog dialog) {
        this.activity = postVehicleMessageActivity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
