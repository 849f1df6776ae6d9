/*
 * Callback for the password tip of the consignor tab screen. Both onStart and onStop store
 * showPasswordTip as false; onStop also opens ModifyPasswordBoardActivity.
 */
package com.solnorix.android.activity;

import android.content.Intent;

import com.solnorix.commons.util.Prefs;
import com.solnorix.a.callback.StartStopCallback;

final class PasswordTipDialogListener extends StartStopCallback
{

    final AnotherConsignorCategoryTabActivity activity;

    PasswordTipDialogListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        super();
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onStart()
    {
        Prefs.setBoolean("showPasswordTip", false);
    }

    @Override
    public final void onStop()
    {
        activity.startActivity(new Intent(activity, ModifyPasswordBoardActivity.class));
        Prefs.setBoolean("showPasswordTip", false);
    }
}
