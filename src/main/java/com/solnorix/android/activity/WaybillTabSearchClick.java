/*
 * Click listener on the waybill tab that starts SearchWaybillsActivity with a bare intent and no
 * extras, keeping the tab activity beneath it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class WaybillTabSearchClick implements android.view.View.OnClickListener {

    WaybillTabSearchClick(WaybillTabActivity waybilltabactivity) {
        super();
        this.activity = waybilltabactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SearchWaybillsActivity.class);
        activity.startActivity(intent);
    }

    final WaybillTabActivity activity;
}
