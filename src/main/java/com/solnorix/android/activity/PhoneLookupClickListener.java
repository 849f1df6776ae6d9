package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

/**
 * Fills the phone field with the mobile number of the logged-on account. Without cached user
 * info, or without a mobile, the field is left as it is.
 */
final class PhoneLookupClickListener implements View.OnClickListener {
    final CreditCertificationActivity activity;

    PhoneLookupClickListener(CreditCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        if (userInfo != null && userInfo.getMobile() != null) {
            activity.phoneEdit.setText(userInfo.getMobile());
        }
    }
}
