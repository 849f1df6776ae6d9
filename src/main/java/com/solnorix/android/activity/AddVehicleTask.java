/*
 * Finishes an add-vehicle request: after the base success handling it sets RESULT_OK only when the
 * activity's isPlateChecked flag is set, notifies AppSingleton listeners, closes the activity and
 * shows a long toast.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.singleton.AppSingleton;

/**
 * 添加车辆请求任务执行结束事件。
 */
final class AddVehicleTask extends com.solnorix.android.request.AddVehicleTask {

    final AddVehicleActivity activity;

    /**
     * ownerActivity goes to the base task, while activity is kept for the result, finish and toast
     * calls.
     */
    AddVehicleTask(AddVehicleActivity activity, Activity ownerActivity) {
        super(ownerActivity);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(Void result) {
        super.onSucceed(result);
        if (activity.isPlateChecked) {
            activity.setResult(Activity.RESULT_OK);
        }
        AppSingleton.getInstance().notifyListeners();
        activity.finish();
        Toast.makeText(activity, "添加车辆成功！", Toast.LENGTH_LONG).show();
    }
}
