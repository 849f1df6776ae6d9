/*
 * Opens the local vehicle list from MyCarbarnActivity on click. It passes EntryPoint.LOCAL_CAR,
 * the text in the localItem row's tv_title as the title, and the local-vehicles request path.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.solnorix.android.model.EntryPoint;
import com.evlatia.common.R;

final class LocalCarClickListener implements View.OnClickListener {
    
    LocalCarClickListener(final MyCarbarnActivity owner) {
        this.activity = owner;
    }
    
    @Override
    public final void onClick(final View v) {
        // The title is read from the row's label at click time, not cached at construction.
        this.activity.openCarbarnList(
                EntryPoint.LOCAL_CAR,
                ((TextView) this.activity.localItem
                        .findViewById(R.id.tv_title)).getText().toString(),
                "/mobile/myvehicle/local-vehicle-list.do");
    }
    
    final MyCarbarnActivity activity;
    
}
