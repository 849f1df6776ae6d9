/*
 * Popup-menu action that closes the popup and toggles MyCarbarnListActvity's batch mode. It calls
 * enterBatchMode when batchMode is false and exitBatchMode when it is true.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.PopupWindow;

final class CarbarnPopupDismissListener implements View.OnClickListener {
    
    CarbarnPopupDismissListener(final MyCarbarnListActvity activity,
            final PopupWindow popupWindow) {
        this.activity = activity;
        this.window = popupWindow;
    }
    
    @Override
    public final void onClick(final View v) {
        // The popup is dismissed before the mode switch on every click.
        this.window.dismiss();
        if (!this.activity.batchMode) {
            this.activity.enterBatchMode();
        } else {
            this.activity.exitBatchMode();
        }
    }
    
    final MyCarbarnListActvity activity;
    
    final PopupWindow window;
    
}
