/*
 * Shows MyGarageFilterActivity's structure dialog with the dismiss listener and items from
 * activeConfig. Both are reassigned on every click, so switching the active config changes what
 * the next opening displays.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ShowStructureDialogClickListener implements View.OnClickListener {
    
    ShowStructureDialogClickListener(final MyGarageFilterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activity.structureDialog
                .setOnDismissListener(this.activity.activeConfig.structureDismissListener);
        this.activity.structureDialog
                .setItems(this.activity.activeConfig.structureItems);
        this.activity.structureDialog.show();
    }
    
    final MyGarageFilterActivity activity;
    
}
