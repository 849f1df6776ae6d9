/*
 * Update task for the default caller number. On success it records the number, confirms it in a
 * long toast and closes the setting screen, and it may then show the call chooser.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.UpdateVoipMobileTask;
import com.solnorix.android.utils.CallHelper;
import com.solnorix.commons.region.CallerContext;

final class SetDefaultCallerTask extends UpdateVoipMobileTask {
    final DefaultCallerItemClickListener listener;
    final String number;

    SetDefaultCallerTask(DefaultCallerItemClickListener listener, Activity activity, String number) {
        super(activity);
        this.listener = listener;
        this.number = number;
    }

    @Override
    protected final void onSucceed(Void result) {
        super.onSucceed(result);
        CallerContext.logDefaultCaller(number);
        Toast.makeText(listener.activity, "您选择的默认拨打电话为：" + number, Toast.LENGTH_LONG).show();
        listener.activity.finish();

        // finish only requests closing, so the activity's mobiles list can still be read here. The
        // chooser appears only when that list is non-null and non-empty.
        if (listener.activity.mobiles != null && !listener.activity.mobiles.isEmpty()) {
            CallHelper.showCalledChooser(listener.activity.mobiles);
        }
    }
}
