/*
 * Handles the agree button on FreeIdCardProtocolActivity. With the protocol checkbox ticked, it
 * starts AgreeProtocolTask with an empty parameter map; otherwise it shows a long toast asking the
 * user to tick the service agreement, and nothing is sent.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class AgreementClickListener implements View.OnClickListener {
    final FreeIdCardProtocolActivity activity;

    AgreementClickListener(FreeIdCardProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.protocolCheckBox.isChecked()) {
            new AgreeProtocolTask(this, this.activity).execute(new RequestParams(new HashMap()));
            return;
        }
        Toast.makeText(this.activity, "请勾选同意《服务协议》", Toast.LENGTH_LONG).show();
    }
}
