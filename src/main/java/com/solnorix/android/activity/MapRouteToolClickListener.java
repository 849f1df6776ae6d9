/*
 * Tools-tab click handler that builds a new MapRouteAction around the tab activity on each click
 * and runs its onClick.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.MapRouteAction;

final class MapRouteToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    MapRouteToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new MapRouteAction(activity).onClick();
    }
}
