/*
 * Callback that, when cleared, shows the credit screen's progress dialog and starts a
 * RefreshCreditTask with parameters built from the current caller's service info.
 */
package com.solnorix.android.activity;

import com.solnorix.android.request.params.OrderParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.ClearOnlyCallback;

final class CreditRefreshCallback extends ClearOnlyCallback {
    final CreditCertificationActivity activity;

    CreditRefreshCallback(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClear() {
        activity.showProgressDialog();
        // The task keeps this callback so that its success handler can reach the activity and
        // redraw the certification state.
        new RefreshCreditTask(this, activity).execute(
                new RequestParams(OrderParams.toParams(CallerContext.getServiceInfo())));
    }
}
