/*
 * Identity audit task started by CreditRefreshCallback. After the base success handling, it copies
 * the returned certification status into the cached caller info and redraws the credit screen's
 * status.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.IdentityAuditApplyTask;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

final class RefreshCreditTask extends IdentityAuditApplyTask {
    final CreditRefreshCallback callback;

    RefreshCreditTask(CreditRefreshCallback callback, Activity activity) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onSucceed(UserInfo2 result) {
        UserInfo2 userInfo = result;
        super.onSucceed(userInfo);

        // 认证写入缓存
        UserInfo2 info = CallerContext.getServiceInfo();
        // When no caller info is cached, neither the cache nor the screen is updated, even though
        // the request succeeded.
        if (info != null) {
            info.setCertificationStatus(userInfo.getCertificationStatus());
            callback.activity.showValidationState();   // 更新界面上的认证状态
        }
    }
}
