/*
 * Handles a finished client settings load for the consignor tab screen. The parent's own success
 * handling runs first. A non-null Permissions result then supplies the stored service phone (its
 * label), a CallerContext service log entry (its description) and the app-wide settings.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Permissions;
import com.solnorix.android.insurance.download.ClientSettingLoader;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.Prefs;

final class ConsignorCategoryCallback
        extends ClientSettingLoader
{

    final AnotherConsignorCategoryTabActivity activity;

    ConsignorCategoryCallback(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity, Activity activity1)
    {
        super(activity1);
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    protected final void onSucceed(Permissions obj)
    {
        super.onSucceed(obj);
        // A null result leaves the stored phone and the app settings untouched.
        if (obj != null)
        {
            Prefs.setServiceTel(obj.getLabel());
            CallerContext.logService(obj.getDescription());
            AppState.setSettings(obj);
        }
    }
}
