/*
 * Submits the freight insurance application: freight input is saved, then validated, and only
 * valid input is packed into request parameters by fillParams and sent through a
 * SubmitInsuranceTask.
 */
package com.solnorix.android.activity.insurance;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class SubmitInsuranceClickListener implements View.OnClickListener {
    final FreightInfoActivity activity;

    SubmitInsuranceClickListener(FreightInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // 提交投保申请
        activity.saveFreightInfo();
        final boolean validated = activity.validateFreightInput();
        if (validated) {
            final HashMap<String, Object> paramsMap = new HashMap<String, Object>();
            activity.fillParams(paramsMap);
            new SubmitInsuranceTask(this, activity).execute(new RequestParams(paramsMap));
        }
    }
}
