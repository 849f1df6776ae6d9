/*
 * Sends the insurance application and reacts to the outcome. Success shows a non-cancelable dialog
 * whose InsuranceSuccessDialogListener leads to history or dashboard; two specific error codes
 * count as a finished submission and go straight to ConsignorDashboardActivity.
 */
package com.solnorix.android.activity.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.insurance.download.InsuranceApplyLoader;
import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.callback.StartStopCallback;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class SubmitInsuranceTask extends InsuranceApplyLoader {
    final SubmitInsuranceClickListener activity;

    SubmitInsuranceTask(SubmitInsuranceClickListener activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onError(ErrorCode error) {
        super.onError(error);
        // For a policy still under audit, or an application accepted without its electronic
        // policy, the form is left: AppState's InsuranceItem is reset and FreightInfoActivity
        // finished. Other errors keep the form open after the base handling.
        if (error.equals(ErrorCode.FIS_POLICY_UNAUDITED)
                || error.equals(ErrorCode.FIS_APPLY_SUCCEED_BUT_EPOLICY_NOT_CREATED)) {
            // activity.activity is the FreightInfoActivity held by the click listener.
            Intent intent = new Intent(activity.activity, ConsignorDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.activity.startActivity(intent);
            AppState.setVehicleInfo(new InsuranceItem());
            activity.activity.finish();
        }
    }

    @Override
    protected void onSucceed(final Void avoid) {
        super.onSucceed(avoid);
        final String message = "投保成功";
        final String cancelButton = "关闭";
        final String okButton = "投保记录";
        final TextRecord record = new TextRecord(
                activity.activity.getString(R.string.prompt), message,
                DialogConstants.DEFAULT_TYPE, okButton, cancelButton);
        final StartStopCallback stateCallback = new InsuranceSuccessDialogListener(this);
        final Dialog dialog = DialogFactory.createDoubleButtonDialog(activity.activity, record,
                stateCallback);
        // Non-cancelable so Back cannot skip both buttons, which are the paths here that reset
        // AppState and finish the form.
        dialog.setCancelable(false);
        dialog.show();
    }
}
