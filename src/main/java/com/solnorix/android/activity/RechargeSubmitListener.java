/*
 * Submit handler for RechargeCenterActivity. Once the activity's static checkInput passes, it
 * builds the card recharge parameters and executes a RechargeSubmitCallback request with them.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class RechargeSubmitListener implements View.OnClickListener {

    final RechargeCenterActivity activity;

    RechargeSubmitListener(
            final RechargeCenterActivity rechargeCenterActivity) {
        this.activity = rechargeCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        if (RechargeCenterActivity.checkInput(this.activity)) {
            // The map pairs short keys with form state: amt and pid come from selectedProduct, cn
            // and cw from the card number and password fields, and sp from the catalogId set by
            // CardOperatorSelectListener.
            HashMap params = new HashMap();
            params.put("amt",
                    Integer.valueOf(this.activity.selectedProduct.getDiscountPrice()));
            params.put("cn", this.activity.cardNumEditText.getText().toString());
            params.put("cw", this.activity.cardPwdEditText.getText().toString());
            params.put("sp", this.activity.catalogId);
            params.put("pid",
                    Integer.valueOf(this.activity.selectedProduct.getId()));
            new RechargeSubmitCallback(this, this.activity).execute(new RequestParams(
                    params));
        }
    }
}
