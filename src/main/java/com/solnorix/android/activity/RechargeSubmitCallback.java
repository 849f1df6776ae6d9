/*
 * Card recharge request that, on success, runs the base BuyViaCardTask handling and shows a fixed
 * short confirmation toast. It then finishes RechargeCenterActivity through the listener that
 * created it. The success result carries no value.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.BuyViaCardTask;

final class RechargeSubmitCallback extends BuyViaCardTask {

    final RechargeSubmitListener parent;

    RechargeSubmitCallback(final RechargeSubmitListener rechargeSubmitListener,
            Activity activity) {
        super(activity);
        this.parent = rechargeSubmitListener;
    }

    @Override
    protected final void onSucceed(Void obj) {
        super.onSucceed(obj);
        Toast.makeText(this.parent.activity, "您的请求已提交请稍候核实。",
                Toast.LENGTH_SHORT).show();
        this.parent.activity.finish();
    }
}
