/*
 * Click listener on the waybill tab that starts AddWaybillActivity on top of the tab activity,
 * which stays open underneath.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class WaybillTabAddClick implements android.view.View.OnClickListener {

    WaybillTabAddClick(WaybillTabActivity waybilltabactivity) {
        super();
        this.activity = waybilltabactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AddWaybillActivity.class);
        activity.startActivity(intent);
    }

    final WaybillTabActivity activity;
}
