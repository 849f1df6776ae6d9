/*
 * Handles success of the user-setting request. After the base class processes the ToggleState, it
 * stores two booleans in AppPreferences and logs the state's label through CallerContext.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.ToggleState;
import com.solnorix.android.request.OttUserSettingTask;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.region.CallerContext;

final class SaveSessionCallback extends OttUserSettingTask {
   final AnotherConsignorCategoryTabActivity activity;

   SaveSessionCallback(AnotherConsignorCategoryTabActivity activity, Activity hostActivity) {
      super(hostActivity);
      this.activity = activity;
   }

   @Override
   protected final void onSucceed(ToggleState state) {
      super.onSucceed(state);
      AppPreferences.putBoolean2("give", state.isVisible());
      // firstCall is stored inverted, so an enabled state saves false.
      AppPreferences.putBoolean2("firstCall", !state.isEnabled());
      CallerContext.logDefaultCaller(state.getLabel());
   }
}
