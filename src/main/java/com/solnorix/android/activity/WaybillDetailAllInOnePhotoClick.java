/*
 * Click listener that opens the detail activity's picture browser on all-in-one.jpg through
 * WaybillDetailActivity.browseWaybillPicture.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillDetailAllInOnePhotoClick implements android.view.View.OnClickListener {

    WaybillDetailAllInOnePhotoClick(WaybillDetailActivity waybilldetailactivity) {
        super();
        this.activity = waybilldetailactivity;
    }

    @Override
    public final void onClick(View view) {
        WaybillDetailActivity.browseWaybillPicture(activity, "all-in-one.jpg");
    }

    final WaybillDetailActivity activity;
}
