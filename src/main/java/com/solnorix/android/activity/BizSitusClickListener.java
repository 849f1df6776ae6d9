/*
 * Click handler that asks the credit certification screen to capture a photo of the BIZ_SITUS
 * type.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.PhotoType;

final class BizSitusClickListener implements View.OnClickListener {
    final CreditCertificationActivity activity;

    BizSitusClickListener(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.captureImage(PhotoType.BIZ_SITUS);
    }
}
