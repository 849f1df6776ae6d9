/*
 * Opens the nearby-vehicle list from MyCarbarnActivity on click. It passes EntryPoint.AROUND_CAR,
 * the text in the aroundItem row's tv_title as the title, and the surrounding-vehicles request
 * path.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.solnorix.android.model.EntryPoint;
import com.evlatia.common.R;

final class AroundCarClickListener implements View.OnClickListener {
    
    AroundCarClickListener(final MyCarbarnActivity owner) {
        this.activity = owner;
    }
    
    @Override
    public final void onClick(final View v) {
        // The title comes from the row's current label, read each time the row is clicked.
        this.activity.openCarbarnList(
                EntryPoint.AROUND_CAR,
                ((TextView) this.activity.aroundItem
                        .findViewById(R.id.tv_title)).
                        getText().toString(),
                "/mobile/myvehicle/surround-vehicle-list.do");
    }
    
    final MyCarbarnActivity activity;
    
}
