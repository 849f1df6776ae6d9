/*
 * Removes a selected-city chip from the layout and drops its entry from viewIds, so the confirm
 * step leaves that city out and the city can be picked again.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardCityChipRemoveListener implements View.OnClickListener {
    final MsgboardOriginCityCallback owner;
    final View view;

    MsgboardCityChipRemoveListener(MsgboardOriginCityCallback owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.placeLayout.removeView(view);
        if (owner.activity.viewIds.containsKey(view))
            owner.activity.viewIds.remove(view);
    }
}
