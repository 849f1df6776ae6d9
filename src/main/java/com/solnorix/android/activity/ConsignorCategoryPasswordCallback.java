/*
 * Start/stop callback for the password tip. Both callbacks set "showPasswordTip" to false, so the
 * tip is cleared whichever one runs, and onStop also opens ModifyPasswordBoardActivity.
 */
package com.solnorix.android.activity;

import android.content.Intent;

import com.solnorix.commons.util.Prefs;
import com.solnorix.a.callback.StartStopCallback;

final class ConsignorCategoryPasswordCallback extends StartStopCallback {

    final ConsignorCategoryTabActivity activity;

    ConsignorCategoryPasswordCallback(ConsignorCategoryTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        Prefs.setBoolean("showPasswordTip", false);
    }

    @Override
    public final void onStop() {
        activity.startActivity(new Intent(activity, ModifyPasswordBoardActivity.class));
        Prefs.setBoolean("showPasswordTip", false);
    }

}
