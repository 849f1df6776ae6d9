/*
 * Click listener on the waybill tab that starts ConsignorEditProfileActivity with a bare intent
 * and no extras, keeping the tab activity on the back stack.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class WaybillTabProfileClick implements android.view.View.OnClickListener {

    WaybillTabProfileClick(WaybillTabActivity waybilltabactivity) {
        super();
        this.activity = waybilltabactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ConsignorEditProfileActivity.class);
        activity.startActivity(intent);
    }

    final WaybillTabActivity activity;
}
