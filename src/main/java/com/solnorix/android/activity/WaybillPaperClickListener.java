/*
 * Click handler that asks the waybill editing screen to capture a photo of the WAYBILL_PAPER type.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.PhotoType;

final class WaybillPaperClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;

    WaybillPaperClickListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.captureImage(PhotoType.WAYBILL_PAPER);
    }
}
