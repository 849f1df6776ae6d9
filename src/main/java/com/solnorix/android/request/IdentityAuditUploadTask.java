/*
 * Uploads identity audit photos through the per-image loop in UploadImagesTask and parses each
 * reply as a UserInfo2. Each result updates the audit status held by CallerContext, and on success
 * the user returns to the dashboard.
 */
package com.solnorix.android.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.parser.UserInfo2Parser;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.region.CallerContext;
import com.evlatia.common.R;

public final class IdentityAuditUploadTask extends UploadImagesTask {

    public IdentityAuditUploadTask(final Activity activity, final ProgressDialog progressDialog, String directory) {
        super(activity, progressDialog, directory);
    }

    @Override
    protected final DataProvider<UserInfo2> createParser() {
        return UserInfo2Parser.create();
    }

    /**
     * Runs once per successful upload; only the audit status is copied, and nothing is stored when
     * CallerContext has no service info.
     */
    @Override
    protected final void saveResult(final Object info) {
        UserInfo2 userInfo = (UserInfo2) info;
        UserInfo2 authInfo = CallerContext.getServiceInfo();
        if (authInfo != null) {
            authInfo.setAuditStatus(userInfo.getAuditStatus());
        }
    }

    /**
     * UploadImagesTask appends the sid and st query values to this path.
     */
    @Override
    protected final String getPath() {
        return "/mobile/member/identity-audit-upload";
    }

    /**
     * Does not call super, so the finish-only success path of UploadImagesTask is skipped;
     * CLEAR_TOP closes activities above a dashboard already in the task.
     */
    @Override
    protected final void onSucceed(final Object info) {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Toast.makeText(activity, R.string.upload_picture_success,
                Toast.LENGTH_LONG).show();

        Intent intent = new Intent(activity, ConsignorDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab", 3);
        activity.startActivity(intent);
        activity.finish();
    }
}
