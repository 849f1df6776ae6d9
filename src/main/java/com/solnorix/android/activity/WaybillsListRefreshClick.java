/*
 * Click listener that reloads the waybill list through the activity's loadWaybills, doing no other
 * work of its own.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillsListRefreshClick implements android.view.View.OnClickListener {

    WaybillsListRefreshClick(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadWaybills();
    }

    final WaybillsListActivity activity;
}
