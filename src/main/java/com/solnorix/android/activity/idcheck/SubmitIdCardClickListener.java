/*
 * Submits the fill-in form. It calls fillIdCardInfo, and only when validateInput passes does it
 * send the name as "n" and the ID number as "icn" through IdCardCheckedTask, then call setReady.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;

import com.solnorix.android.request.idcheck.IdCardCheckedTask;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class SubmitIdCardClickListener implements View.OnClickListener {
    final FillIdCardInfoActivity activity;

    SubmitIdCardClickListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // fillIdCardInfo runs on every tap, before validation, even when the input is then
        // rejected.
        FillIdCardInfoActivity.fillIdCardInfo(this.activity);
        if (FillIdCardInfoActivity.validateInput(this.activity)) {
            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("n", this.activity.checkNameEditText.getText().toString());
            hashMap.put("icn", this.activity.idCardNumEditText.getText().toString());
            new IdCardCheckedTask(this.activity).execute(new RequestParams(hashMap));
            FillIdCardInfoActivity.setReady(this.activity);
        }
    }
}
