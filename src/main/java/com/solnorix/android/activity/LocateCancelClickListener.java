/*
 * Negative-button handler for the locate confirmation dialog built by LocateCountTask; it only
 * dismisses the dialog, so no locate request is sent.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

final class LocateCancelClickListener
        implements
            android.content.DialogInterface.OnClickListener {

    final LocateCountTask task;

    LocateCancelClickListener(LocateCountTask locatecounttask) {
        task = locatecounttask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
