/*
 * Handles a successful vehicle edit started by AddVehicleSubmitListener. After the base task's own
 * success handling, it sets result code 1 on the listener's activity, notifies AppSingleton's
 * listeners and closes that activity.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.EditVehicleTask;
import com.solnorix.android.singleton.AppSingleton;

final class AuthSubmitCallback extends EditVehicleTask {
    
    AuthSubmitCallback(final AddVehicleSubmitListener owner,
            final Activity activity) {
        super(activity);
        this.owner = owner;
    }
    
    @Override
    protected final void onSucceed(final Void data) {
        super.onSucceed(data);
        // The result is set before finish so that the launching screen receives code 1.
        this.owner.activity.setResult(1);
        AppSingleton.getInstance().notifyListeners();
        this.owner.activity.finish();
    }
    
    final AddVehicleSubmitListener owner;
    
}
