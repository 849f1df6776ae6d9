/*
 * Starts an update check as soon as it is constructed, with automatic popups off and mobile
 * networks allowed. It can show a progress dialog in the meantime. When onUpdateReturned is
 * called, it dismisses that dialog, clears the agent's listener and, if a context exists, shows
 * the update dialog or a short toast chosen by the status.
 */
package com.solnorix.commons.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.solnorix.res.R;

/**
 * 检查APP更新.
 */
public final class UpdateChecker implements UmengUpdateListener {

    private Context context;
    private ProgressDialog progressDialog;
    private boolean showProgress;

    public UpdateChecker(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        // These are static calls on UmengUpdateAgent, not settings held by this object.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.update(context);
        // The progress dialog exists only when showProgress is true and context is non-null;
        // otherwise progressDialog stays null, which the callback checks.
        if (this.showProgress && this.context != null) this.progressDialog = ProgressDialog
                .show(this.context, this.context.getString(R.string.radar_Status),
                        this.context.getString(R.string.radar_RightNow));
    }

    @Override
    public final void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) this.progressDialog
                .dismiss();
        // Clearing the listener stops a later check from calling back into this instance and its
        // context.
        UmengUpdateAgent.setUpdateListener(null);
        if (this.context == null) return;
        // Status 0 shows the update dialog for updateInfo. Statuses 1, 2 and 3 show the toasts
        // no_wifi, use_mobile_update and current_newest, and any other status shows nothing.
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(this.context, updateInfo);
                break;
            case 1:
                Toast.makeText(this.context, R.string.no_wifi, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this.context, R.string.use_mobile_update, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this.context, R.string.current_newest, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
