/*
 * Popup-menu action in MyCarbarnListActvity. It closes the popup and opens CallRecordsActivity,
 * passing VehicleTab.CAMOV's label as the "sourceType" extra.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.solnorix.android.model.VehicleTab;

final class CallRecordsPopupListener implements View.OnClickListener {
    
    CallRecordsPopupListener(final MyCarbarnListActvity activity,
            final PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }
    
    @Override
    public final void onClick(final View v) {
        this.window.dismiss();
        final Intent intent =
                new Intent(this.activity, CallRecordsActivity.class);
        intent.putExtra("sourceType",
                VehicleTab.CAMOV.getLabel());
        this.activity.startActivity(intent);
    }
    
    final MyCarbarnListActvity activity;
    
    /**
     * The popup that holds this menu item; it is dismissed on every click before the new screen
     * starts.
     */
    final PopupWindow window;
    
}
