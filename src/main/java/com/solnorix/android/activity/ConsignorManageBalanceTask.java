/*
 * Fills the manage tab from a user-center Timeline after the base class handles it. It sets the
 * communication and insurance balances, the ID-check quota and two service-validity labels, and it
 * chooses the svip row's click handler from the result.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import a.a.a.b.c.a_2;

import com.solnorix.android.model.Timeline;
import com.solnorix.android.request.UserCenterTask;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.util.Date;

final class ConsignorManageBalanceTask extends UserCenterTask {

    final ConsignorManageTabActivity activity;

    ConsignorManageBalanceTask(ConsignorManageTabActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(Timeline result) {
        Timeline timeline = result;
        super.onSucceed(timeline);
        activity.communicationView.setText(activity.getString(R.string.balance_format, Double.valueOf(timeline.getWeight())));
        activity.insuranceView.setText(activity.getString(R.string.balance_format, Double.valueOf(timeline.getDistance())));

        // A positive timestamp shows the permanent-free text. Otherwise status is shown as the
        // remaining count; for example, timestamp 0 with status 3 formats 3 into
        // remian_number_format.
        if (timeline.getTimestamp() > 0L) {
            activity.idCheckView.setText(R.string.permanent_free);
        } else {
            activity.idCheckView.setText(
                    activity.getString(R.string.remian_number_format, Integer.valueOf(timeline.getStatus())));
        }

        // Both date labels below are compared against this cut-off.
        Date svipEndDate = a_2.a(timeline.getEndTime(), -1);
        Date deliveryDate = timeline.getUpdateTime();
        // If the date is before the cut-off, the svip row gets a fixed status text and
        // ConsignorManageSvipClickListener. Otherwise it shows the date formatted as DATE_YMD and
        // gets NotLoggedToastListener. With no date, only NotLoggedWarningListener is set and the
        // label text is left as it was.
        if (deliveryDate != null) {
            if (deliveryDate.before(svipEndDate)) {
                activity.svipView.setText("(未开通)");
                activity.findViewById(R.id.svip).setOnClickListener(new ConsignorManageSvipClickListener(this));
            } else {
                activity.svipView.setText("(有效期至" + DateFormats.DATE_YMD.format(deliveryDate) + ")");
                activity.findViewById(R.id.svip).setOnClickListener(new NotLoggedToastListener(this));
            }
        } else {
            activity.findViewById(R.id.svip).setOnClickListener(new NotLoggedWarningListener(this));
        }

        Date updateDate = timeline.getDeliveryTime();
        // A null date leaves validView unchanged. Otherwise a date before the cut-off gets a fixed
        // status text, and a later date is shown formatted as DATE_YMD.
        if (updateDate != null) {
            if (updateDate.before(svipEndDate)) {
                activity.validView.setText("(服务已过期)");
            } else {
                activity.validView.setText("(有效期至" + DateFormats.DATE_YMD.format(updateDate) + ")");
            }
        }
    }

}
