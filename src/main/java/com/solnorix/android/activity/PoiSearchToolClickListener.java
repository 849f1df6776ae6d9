/*
 * Tools-tab click handler that builds a new PoiSearchAction around the tab activity on each click
 * and runs its onClick.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.PoiSearchAction;

final class PoiSearchToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    PoiSearchToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PoiSearchAction(activity).onClick();
    }
}
