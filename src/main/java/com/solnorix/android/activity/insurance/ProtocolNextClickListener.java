/*
 * Gates the step from the protocol screen to BaseInsuranceInfoActivity: the agreement box must be
 * checked, the remaining balance loaded (configLoaded) and the plan list loaded (dataLoaded).
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ProtocolNextClickListener implements View.OnClickListener {
    final InsuranceProtocolActivity activity;

    ProtocolNextClickListener(InsuranceProtocolActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        if (activity.protocolCheckBox.isChecked()) {
            // The balance is checked before the plans, so with both missing only the balance
            // message appears.
            if (!activity.configLoaded) {
                final String message = "请稍后服务器正在获取保险余额";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } else if (!activity.dataLoaded) {
                final String message = "请稍后服务器正在获取险种";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } else {
                activity.startActivity(new Intent(activity, BaseInsuranceInfoActivity.class));
                // Finishing removes the protocol screen from the back stack.
                activity.finish();
            }
        } else {
            final String message = "请勾选同意《投保协议》";
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
