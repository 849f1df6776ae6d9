/*
 * Runs the identity-audit query for MyCenterActivity and merges the result with the locally held
 * user. The returned info keeps the local name and phone and is stored in CallerContext. Its auth
 * status is shown on the activity and copied back onto the local user, together with its level.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.IdentityAuditSearchTask;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

final class UserInfoSaveCallback extends IdentityAuditSearchTask {
    
    UserInfoSaveCallback(final MyCenterActivity owner, final Activity activity,
            final UserInfo2 user) {
        super(activity);
        this.activity = owner;
        this.user = user;
    }
    
    @Override
    protected final void onSucceed(final UserInfo2 data) {
        final UserInfo2 userInfo2 = data;
        super.onSucceed(userInfo2);
        // Done after super.onSucceed, so the base handling sees the response before the local name
        // and phone replace its own.
        userInfo2.setName(this.user.getName());
        userInfo2.setPhone(this.user.getPhone());
        CallerContext.setServiceInfo(userInfo2);
        final UserInfo2.AuthStatus status = userInfo2.getAuthStatus();
        this.activity.showAuthStatus(status);
        this.user.setAuthStatus(status);
        this.user.setLevel(userInfo2.getLevel());
    }
    
    final MyCenterActivity activity;
    
    final UserInfo2 user;
    
}
