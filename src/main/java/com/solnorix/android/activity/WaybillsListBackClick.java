/*
 * Click listener for the waybill list that finishes the list activity, returning to the screen
 * below it.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillsListBackClick implements android.view.View.OnClickListener {

    WaybillsListBackClick(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final WaybillsListActivity activity;
}
