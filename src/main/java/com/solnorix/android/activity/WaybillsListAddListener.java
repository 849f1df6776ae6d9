package com.solnorix.android.activity;

import android.view.View;

/**
 * Opens the add-waybill screen for the date shown in the list.
 */
final class WaybillsListAddListener implements View.OnClickListener {

    WaybillsListAddListener(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openAddWaybill();
    }

    final WaybillsListActivity activity;
}
