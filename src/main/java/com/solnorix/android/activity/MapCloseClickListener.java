/*
 * Finishes the map location activity when its close control is tapped.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MapCloseClickListener implements View.OnClickListener {

    final MapLocationActivity activity;

    MapCloseClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
