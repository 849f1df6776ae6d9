/*
 * Removes one added start-place view by detaching it from the start place layout and dropping its
 * entry from the activity's start place map.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RemoveViewClickListener implements View.OnClickListener {

    final RegionSelectedListener outer;

    final View view;

    RemoveViewClickListener(RegionSelectedListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The clicked argument is ignored; the stored view is the one that gets removed.
        this.outer.activity.startPlaceLayout.removeView(this.view);
        if (this.outer.activity.startPlaceMap.containsKey(this.view)) {
            this.outer.activity.startPlaceMap.remove(this.view);
        }
    }
}
