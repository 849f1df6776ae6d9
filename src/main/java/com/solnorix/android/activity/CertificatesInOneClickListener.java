/*
 * Click handler that asks the waybill editing screen to capture a photo of the CERTIFICATES_IN_ONE
 * type.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.PhotoType;

final class CertificatesInOneClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;

    CertificatesInOneClickListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.captureImage(PhotoType.CERTIFICATES_IN_ONE);
    }
}
