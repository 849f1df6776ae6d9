/*
 * Checks how many locate attempts remain before a vehicle is located. With a positive count it
 * shows an AlertDialog whose confirm button hands the stored params on to
 * LocateConfirmClickListener. With zero or less it reuses the activity's own dialog instead, hides
 * the map button and quotes the service phone number stored in preferences.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.solnorix.android.request.LocationTimesTask;
import com.solnorix.commons.app.AppPreferences;

import java.util.HashMap;

/**
 * 判断是否可以定位
 */
final class LocateCountTask extends LocationTimesTask {
    final VehicleDetailsActivity activity;
    /**
     * Request parameters kept for the later locate call; this task only carries them forward.
     */
    final HashMap params;

    LocateCountTask(VehicleDetailsActivity vehicledetailsactivity,
            Activity host, HashMap hashmap) {
        super(host);
        activity = vehicledetailsactivity;
        params = hashmap;
    }

    @Override
    protected final void onSucceed(Integer o) {
        Integer integer = (Integer) o;
        super.onSucceed(integer);
        // For example, a result of 3 shows the confirm dialog quoting 3 remaining, while 0 goes to
        // the else branch.
        if (integer.intValue() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage((new StringBuilder()).append("你当前剩余定位次数为：").append(integer).append("次\n是否定位?").toString());
            builder.setTitle("确认信息");
            builder.setPositiveButton("确认", new LocateConfirmClickListener(this));
            builder.setNegativeButton("取消", new LocateCancelClickListener(this));
            builder.create().show();
        } else {
            // 8 is View.GONE; it hides the map button that LocateTask makes visible after a
            // location is found.
            activity.mapButton.setVisibility(8);
            TextView textview = activity.dialogTitle;
            textview.setText("确认信息");
            TextView textview1 = activity.dialogMessage;
            // The second argument is the fallback used when no ServiceTel preference is stored.
            String message = (new StringBuilder()).append("你的定位次数不足，请拨打").append(AppPreferences.getString2("ServiceTel", "000-00000000")).toString();
            textview1.setText(message + "咨询");
            activity.dialog.show();
        }
    }
}
