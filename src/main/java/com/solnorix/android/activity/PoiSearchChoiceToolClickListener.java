/*
 * Tools-tab click handler that builds a new PoiSearchChoiceDialog around the tab activity on each
 * click and runs its onClick.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.PoiSearchChoiceDialog;

final class PoiSearchChoiceToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    PoiSearchChoiceToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PoiSearchChoiceDialog(activity).onClick();
    }
}
