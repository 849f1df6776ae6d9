/*
 * Opens the detail screen for a tapped waybill row.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.state.AppState;

final class WaybillsListItemClick implements android.widget.AdapterView.OnItemClickListener {

    WaybillsListItemClick(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, WaybillDetailActivity.class);
        // The waybill at the tapped position is put in AppState before startActivity, so it is
        // already set when the detail screen starts; the intent itself carries no extras.
        AppState.setUserInfo(activity.waybillAdapter.getWaybill(i));
        activity.startActivity(intent);
    }

    final WaybillsListActivity activity;
}
