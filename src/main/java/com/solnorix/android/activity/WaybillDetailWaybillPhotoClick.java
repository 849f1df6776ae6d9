/*
 * Click listener that opens the detail activity's picture browser on waybill.jpg through
 * WaybillDetailActivity.browseWaybillPicture.
 */
package com.solnorix.android.activity;

import android.view.View;

final class WaybillDetailWaybillPhotoClick implements android.view.View.OnClickListener {

    WaybillDetailWaybillPhotoClick(WaybillDetailActivity waybilldetailactivity) {
        super();
        this.activity = waybilldetailactivity;
    }

    @Override
    public final void onClick(View view) {
        WaybillDetailActivity.browseWaybillPicture(activity, "waybill.jpg");
    }

    final WaybillDetailActivity activity;
}
