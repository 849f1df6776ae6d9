/*
 * Dialog click handler that cancels the dialog it was clicked in, then shows a new dialog created
 * from the owning CityPickerListener's builder.
 */
package com.solnorix.commons.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ShowAlertOnClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属的{@link CityPickerListener} 对象
     */
    final CityPickerListener owner;

    /**
     * Constructs <code>ShowAlertOnClickListener</code>
     *
     * @param owner the owner
     */
    ShowAlertOnClickListener(CityPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
        // create runs on every click, so each click gives a fresh dialog built from the builder's
        // current settings.
        AlertDialog districtDialog = owner.builder.create();
        districtDialog.show();
    }
}
