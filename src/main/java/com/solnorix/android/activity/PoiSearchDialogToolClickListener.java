/*
 * Tools-tab click handler that builds a new PoiSearchDialog around the tab activity on each click
 * and runs its onClick.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.PoiSearchDialog;

final class PoiSearchDialogToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    PoiSearchDialogToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PoiSearchDialog(activity).onClick();
    }
}
