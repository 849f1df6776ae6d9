/*
 * Runs the inherited delete-binding-vehicles request. On success it first lets the base class
 * handle the result, then notifies AppSingleton's listeners, and finally closes the activity
 * reached through the callback's parent.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.singleton.AppSingleton;
import com.solnorix.android.request.DeleteBindingVehiclesTask;

final class FinishAfterTask extends DeleteBindingVehiclesTask {
   final DeleteConfirmCallback callback;

   FinishAfterTask(DeleteConfirmCallback callback, Activity activity) {
      super(activity);
      this.callback = callback;
   }

   @Override
   protected final void onSucceed(Void result) {
      super.onSucceed(result);
      AppSingleton.getInstance().notifyListeners();
      this.callback.parent.activity.finish();
   }
}
