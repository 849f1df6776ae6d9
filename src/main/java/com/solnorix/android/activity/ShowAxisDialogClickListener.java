/*
 * Shows MyGarageFilterActivity's axis dialog with the dismiss listener and items from
 * activeConfig. Both are reassigned on each click, so the dialog follows whichever config is
 * active at that moment.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ShowAxisDialogClickListener implements View.OnClickListener {
    
    ShowAxisDialogClickListener(final MyGarageFilterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activity.axisDialog
                .setOnDismissListener(this.activity.activeConfig.axisDismissListener);
        this.activity.axisDialog
                .setItems(this.activity.activeConfig.axisItems);
        this.activity.axisDialog.show();
    }
    
    final MyGarageFilterActivity activity;
    
}
