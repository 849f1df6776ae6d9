/*
 * When its dialog is dismissed, redraws structureGrid from this SearchModeConfig's structureItems,
 * so the grid shows what was chosen in the dialog; AxisDismissListener does the same for axisGrid.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

final class StructureDismissListener implements DialogInterface.OnDismissListener {

    final MyGarageFilterActivity.SearchModeConfig owner;

    final MyGarageFilterActivity activity;

    StructureDismissListener(MyGarageFilterActivity.SearchModeConfig owner, MyGarageFilterActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.fillGrid(this.activity.structureGrid, this.owner.structureItems);
    }

}
