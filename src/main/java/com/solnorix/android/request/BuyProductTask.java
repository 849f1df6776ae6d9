/*
 * Submits a membership purchase and shows a confirmation dialog on success. The host type comes
 * from the base default, since getServiceType is not overridden. The reply is parsed as a String,
 * and the timeout is raised for this call. While it runs, a progress dialog with a submit message
 * is shown that cannot be cancelled. After the base success handling, a single-button prompt asks
 * the user to restart the app.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.callback.ClearOnlyCallback;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

public final class BuyProductTask extends ResponseHandler<String> {

    public BuyProductTask(Activity activity) {
        super(activity);
        // 60 * 1000 = 60000; the trailing comment reads this as one minute, which makes the unit
        // milliseconds.
        timeout = 60 * 1000; // 1 min
    }

    @Override
    protected final void onError(ErrorCode info) {
        // Only delegates, so error handling is exactly the base class behaviour.
        super.onError(info);
    }

    @Override
    protected final void onSucceed(String data) {
        super.onSucceed(data);
        // The base handler runs first; the dialog is skipped when the handler holds no Activity,
        // because both string lookups and the dialog need one.
        if (activity != null) {
            TextRecord text = new TextRecord(activity.getString(R.string.prompt),
                    "恭喜您，购买会员服务成功！为了启用会员服务功能，请先退出程序再重新启动！感谢您对我们的肯定与支持！",
                    DialogConstants.DEFAULT_TYPE,
                    activity.getText(R.string.ok));
            // The cast on null picks which createSingleButtonDialog overload is called; with no
            // callback, the button only closes the dialog.
            DialogFactory.createSingleButtonDialog(activity, text, (ClearOnlyCallback) null)
                    .show();
        }
    }

    @Override
    protected final String getPath() {
        return "/mobile/member/buy-product";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return activity.getString(R.string.submit_buy_product);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // progressDialog may be null when the base class did not create one. When it exists,
        // making it non-cancelable stops Back from dismissing it while the purchase is in flight.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
        }
    }

}
