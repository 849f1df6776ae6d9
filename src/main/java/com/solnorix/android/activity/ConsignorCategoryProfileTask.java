/*
 * Fetches the user's toggle settings and, after the base class handles them, stores visibility
 * under "give" and the inverse of the enabled flag under "firstCall". It then logs the label as
 * the default caller through CallerContext.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.ToggleState;
import com.solnorix.android.request.OttUserSettingTask;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.region.CallerContext;

final class ConsignorCategoryProfileTask extends OttUserSettingTask {

    final ConsignorCategoryTabActivity activity;

    ConsignorCategoryProfileTask(ConsignorCategoryTabActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(ToggleState result) {
        ToggleState toggleState = result;
        super.onSucceed(toggleState);
        AppPreferences.putBoolean2("give", toggleState.isVisible());
        // The flag is inverted: an enabled toggle stores firstCall as false, a disabled one stores
        // it as true.
        AppPreferences.putBoolean2("firstCall", !toggleState.isEnabled());
        CallerContext.logDefaultCaller(toggleState.getLabel());
    }

}
