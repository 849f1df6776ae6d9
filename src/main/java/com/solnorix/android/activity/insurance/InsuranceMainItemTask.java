/*
 * Fetches the insurance plan list text for InsuranceProtocolActivity, saves it in the app
 * preferences under InsuranceMainItem and then asks the activity to refresh its plans.
 */
package com.solnorix.android.activity.insurance;

import android.app.Activity;
import android.content.SharedPreferences;

import com.solnorix.android.insurance.download.MainItemListLoader;
import com.solnorix.commons.app.WuliuQQApplication;

final class InsuranceMainItemTask extends MainItemListLoader {
    final InsuranceProtocolActivity activity;

    InsuranceMainItemTask(InsuranceProtocolActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    protected void onSucceed(final String result) {
        final String text = result;
        super.onSucceed(text);
        final SharedPreferences.Editor editor = WuliuQQApplication.getPreferences().edit();
        editor.putString("InsuranceMainItem", text);
        // commit writes synchronously, so the text is stored before refreshPlans runs.
        editor.commit();
        activity.refreshPlans();
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }
}
