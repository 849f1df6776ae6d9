/*
 * Submits the recharge directly. It copies the product's amount, card number, card password,
 * service provider and product id into a parameter map and runs a BuyProductTask with it.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.BuyProductTask;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class ConfirmRechargeSubmitClickListener implements View.OnClickListener {

    final ConfirmRechargeActivity activity;

    ConfirmRechargeSubmitClickListener(ConfirmRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The short keys amt, cn, cw, sp and pid are what RequestParams carries, so renaming one
        // changes what the request sends.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("amt", activity.rechargeProduct.getAmount());
        map.put("cn", activity.rechargeProduct.getCardNumber());
        map.put("cw", activity.rechargeProduct.getCardPassword());
        map.put("sp", activity.rechargeProduct.getServiceProvider());
        map.put("pid", activity.rechargeProduct.getProductId());
        new BuyProductTask(activity).execute(new RequestParams(map));
    }

}
