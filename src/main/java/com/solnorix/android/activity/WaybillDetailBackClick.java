/*
 * Click listener for the waybill detail screen that finishes the detail activity, returning to the
 * screen below it.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillDetailBackClick implements android.view.View.OnClickListener {

    WaybillDetailBackClick(WaybillDetailActivity waybilldetailactivity) {
        super();
        this.activity = waybilldetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final WaybillDetailActivity activity;
}
