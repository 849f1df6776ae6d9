/*
 * Submit handler for the credit certification form. After input validation, it either shows an
 * upload tip or starts a SubmitCreditTask under a progress dialog.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.params.OrderParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.MobileNetworkUtils;

final class CreditSubmitClickListener implements View.OnClickListener {
    final CreditCertificationActivity activity;

    CreditSubmitClickListener(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.validateInput()) {
            // Because of short-circuit evaluation, collectPhotos runs only when isCmnet is true.
            // The tip replaces submission only when both return true; in every other case the task
            // is sent.
            if (MobileNetworkUtils.isCmnet() && activity.collectPhotos()) {
                activity.showUploadTip();
            } else {
                activity.showProgressDialog();
                new SubmitCreditTask(this, activity).execute(
                        new RequestParams(OrderParams.toParams(CallerContext.getServiceInfo())));
            }
        }
    }
}
