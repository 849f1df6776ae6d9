/*
 * Loads client settings for the category tab screen. On a non-null result it stores the service
 * telephone from the label, logs the description through CallerContext, saves the settings in
 * AppState and then builds the activity's category tabs from them.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Permissions;
import com.solnorix.android.insurance.download.ClientSettingLoader;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.Prefs;

final class ConsignorCategoryDetailTask extends ClientSettingLoader {

    final ConsignorCategoryTabActivity activity;

    ConsignorCategoryDetailTask(ConsignorCategoryTabActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(Permissions result) {
        Permissions permissions = result;
        super.onSucceed(permissions);
        // A null result leaves the stored settings and the tabs untouched.
        if (permissions != null) {
            Prefs.setServiceTel(permissions.getLabel());
            CallerContext.logService(permissions.getDescription());
            AppState.setSettings(permissions);
            activity.addCategoryTabs(permissions);
        }
    }

}
