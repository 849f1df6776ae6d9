/*
 * Receives the remaining locate count from LocationTimesTask and asks the user to confirm a locate
 * when any remain. The vehicle parameters from the swipe menu are held in params for
 * ConfirmClickListener, which runs the actual locate. The count request itself is made with empty
 * parameters.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.solnorix.android.model.Record;
import com.solnorix.android.request.LocationTimesTask;
import com.solnorix.commons.app.AppPreferences;

import java.util.HashMap;

final class LocateTask extends LocationTimesTask {
    final MenuItemClickListener menuListener;
    final Record vehicle;
    final HashMap params;

    LocateTask(MenuItemClickListener menuListener,
               Activity activity,
               Record vehicle,
               HashMap params) {
        super(activity);
        this.menuListener = menuListener;
        this.vehicle = vehicle;
        this.params = params;
    }

    @Override
    protected final void onSucceed(Integer result) {
        Integer times = (Integer) result;
        super.onSucceed(times);
        // A positive count opens a confirm dialog wired to ConfirmClickListener and
        // DismissDialogListener. Zero or below shows the adapter's shared dialog with the map
        // button hidden and the service number from AppPreferences, or its default.
        if (times > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("你当前剩余定位次数为：" + times + "次\n是否定位?");
            builder.setTitle("确认信息");
            builder.setPositiveButton("确认", new ConfirmClickListener(this));
            builder.setNegativeButton("取消", new DismissDialogListener(this));
            builder.create().show();
        } else {
            this.menuListener.adapter.mapButton.setVisibility(View.GONE);
            this.menuListener.adapter.titleView.setText("确认信息");
            this.menuListener.adapter.messageView.setText("你的定位次数不足，请拨打" + AppPreferences.getString2("ServiceTel", "000-00000000") + "咨询");
            this.menuListener.adapter.dialog.show();
        }
    }
}
