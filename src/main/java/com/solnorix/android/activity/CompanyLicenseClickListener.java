/*
 * Click handler that asks the credit certification screen to capture a photo of the
 * COMPANY_LICENSE type.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.PhotoType;

final class CompanyLicenseClickListener implements View.OnClickListener {
    final CreditCertificationActivity activity;

    CompanyLicenseClickListener(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.captureImage(PhotoType.COMPANY_LICENSE);
    }
}
