/*
 * Sends a logged-in identity audit application, and UserInfo2Parser turns the reply into the
 * UserInfo2 result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.UserInfo2Parser;
import com.solnorix.commons.parser.DataProvider;

/**
 * 身份认证申请 Task
 */
public class IdentityAuditApplyTask extends ResponseHandler<UserInfo2> {

    public IdentityAuditApplyTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * Neither isSecure nor getServiceType is overridden, so both are left to ResponseHandler.
     */
    @Override
    protected final String getPath() {
        return "/mobile/member/identity-audit-apply.do";
    }

    @Override
    protected final DataProvider<UserInfo2> createParser() {
        return UserInfo2Parser.create();
    }
}
