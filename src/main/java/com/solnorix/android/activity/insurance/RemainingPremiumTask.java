/*
 * Fetches the user's remaining premium balance as plain text from the FIS service for
 * InsuranceProtocolActivity, with login required and no caching. On success the value is kept in
 * pendingProtocol, saved to preferences as remainingAmount and the activity is notified; on
 * failure a dialog offers a retry or closes the screen.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.app.Dialog;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.callback.StartStopCallback;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class RemainingPremiumTask extends ResponseHandler<String> {
    final InsuranceProtocolActivity activity;

    RemainingPremiumTask(InsuranceProtocolActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected String getPath() {
        // Path on the host chosen by getServiceType.
        return "/mobile/insurance/freight/remaining-premium.do";
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected DataProvider<String> createParser() {
        return StringParser.create();
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    protected HostProvider.HostType getServiceType() {
        return HostProvider.HostType.FIS;
    }

    @Override
    protected void onPreExecute() {
        // Only delegates; no extra setup runs before the request.
        super.onPreExecute();
    }

    @Override
    protected void onError(final ErrorCode apiError) {
        super.onError(apiError);
        String title = activity.getString(R.string.prompt);
        String message = activity.getString(R.string.getRemainingMoneyFail);
        String okButton = activity.getString(R.string.cancel);
        String cancelButton = "重新获取";
        final TextRecord record = new TextRecord(title, message, DialogConstants.DEFAULT_TYPE, cancelButton, okButton);
        StartStopCallback callbackC = new RemainingPremiumDialogListener(this);
        final Dialog dialog = DialogFactory.createDoubleButtonDialog(activity, record, callbackC);
        // The dialog cannot be dismissed with Back, so the user must either retry, which runs
        // requestProtocol, or leave, which finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onSucceed(final String result) {
        final String text = (String) result;
        // pendingProtocol is replaced only when StringUtils.isNotBlank(text) holds; otherwise its previous value is
        // written to preferences.
        if (StringUtils.isNotBlank(text)) {
            activity.pendingProtocol = text;
        }
        AppPreferences.putString2("remainingAmount", activity.pendingProtocol);
        // The activity is notified only after the value is stored, so pendingProtocol and the
        // saved preference already agree when it runs.
        activity.onRemainingPremiumLoaded();
    }
}
