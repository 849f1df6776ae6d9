/*
 * Looks up identity audit status on the default host, with login required, and parses the reply
 * into UserInfo2 through the UserInfo2Parser singleton. isShowProgress returns false, so the
 * lookup runs with no visible progress dialog.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.UserInfo2Parser;

public class IdentityAuditSearchTask extends
        ResponseHandler<UserInfo2> {

    public IdentityAuditSearchTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/member/identity-audit-search.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<UserInfo2> createParser() {
        return UserInfo2Parser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

}
