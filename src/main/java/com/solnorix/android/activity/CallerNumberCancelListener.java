/*
 * Negative-button handler for the caller-number choice dialog built in
 * CallerNumberPickerClickListener; it closes the dialog without changing the chosen number.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

final class CallerNumberCancelListener implements DialogInterface.OnClickListener {

    final CallerNumberPickerClickListener owner;

    CallerNumberCancelListener(CallerNumberPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

}
