/*
 * Opens the full vehicle list from MyCarbarnActivity on click. It passes EntryPoint.ALL_CAR, the
 * text currently shown in the allItem row's tv_title as the list title, and the all-vehicles
 * request path.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.solnorix.android.model.EntryPoint;
import com.evlatia.common.R;

final class AllCarClickListener implements View.OnClickListener {
    
    AllCarClickListener(final MyCarbarnActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        // The title is read from the row at click time, so a label changed after setup is still
        // picked up.
        this.activity.openCarbarnList(EntryPoint.ALL_CAR,
                ((TextView) this.activity.allItem.findViewById(R.id.tv_title))
                        .getText().toString(),
                "/mobile/myvehicle/my-vehicle-list.do");
    }
    
    final MyCarbarnActivity activity;
    
}
