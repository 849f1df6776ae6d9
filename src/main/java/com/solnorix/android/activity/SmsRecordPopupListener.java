/*
 * Popup-menu action in MyCarbarnListActvity that dismisses the popup and then opens
 * SmsRecordActivity. Unlike the call-records entry, it passes no extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

final class SmsRecordPopupListener implements View.OnClickListener {
    
    SmsRecordPopupListener(final MyCarbarnListActvity activity,
            final PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }
    
    @Override
    public final void onClick(final View v) {
        this.window.dismiss();
        final Intent intent =
                new Intent(this.activity, SmsRecordActivity.class);
        this.activity.startActivity(intent);
    }
    
    final MyCarbarnListActvity activity;
    
    /**
     * The popup holding this item; it is closed on each click.
     */
    final PopupWindow window;
    
}
