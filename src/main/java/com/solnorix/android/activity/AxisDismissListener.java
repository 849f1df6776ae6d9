package com.solnorix.android.activity;

import android.content.DialogInterface;

final class AxisDismissListener implements DialogInterface.OnDismissListener {

    final MyGarageFilterActivity.SearchModeConfig owner;

    final MyGarageFilterActivity activity;

    AxisDismissListener(MyGarageFilterActivity.SearchModeConfig owner, MyGarageFilterActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // When the dialog closes, axisGrid is redrawn from this config's axisItems, so it shows
        // the choices made in the dialog.
        this.activity.fillGrid(this.activity.axisGrid, this.owner.axisItems);
    }

}
