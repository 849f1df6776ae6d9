/*
 * Fetches the remaining free identity-check count from the ICS host at
 * /mobile/idcheck/free-remaining.do, with login required and no progress dialog. It writes the
 * count into the remainingCheckTimeTextView of the FillIdCardInfoActivity it was given. The body
 * is taken as a plain string and read as JSON in onSucceed, and a request error shows "获取失败"
 * instead.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;

import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider;

import org.json.JSONObject;

final class FreeRemainingCountTask extends ResponseHandler {
    final FillIdCardInfoActivity activity;

    /**
     * activity is the screen whose text view is updated; activity2 goes to the ResponseHandler
     * base.
     */
    FreeRemainingCountTask(FillIdCardInfoActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    protected final String getPath() {
        return "/mobile/idcheck/free-remaining.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.getInstance();
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.ICS;
    }

    @Override
    protected final void onSucceed(Object obj) {
        String str = (String) obj;
        // A blank body leaves the text view as it was.
        if (StringUtils.isNotBlank(str)) {
            // A body that fails JSON parsing makes the count field show "获取失败".
            try {
                // The count is read only when StringUtils.isBlank returns true for the "content" field.
                // remainingCheckTimes is static, so every FillIdCardInfoActivity shares it.
                if (StringUtils.isBlank(new JSONObject(str).optString("content"))) {
                    // Example: {"remainCount":3} with no content field gives 3 and the text "3 次";
                    // a missing remainCount reads as 0 through optInt. A non-blank content leaves
                    // the text unchanged.
                    FillIdCardInfoActivity.remainingCheckTimes = new JSONObject(str).optInt("remainCount");
                    this.activity.remainingCheckTimeTextView.setText(FillIdCardInfoActivity.remainingCheckTimes + " 次");
                }
            } catch (Exception e) {
                this.activity.remainingCheckTimeTextView.setText("获取失败");
            }
        }
    }

    @Override
    protected final void onError(ErrorCode apiError) {
        // The base error handling runs first, then the count text is overwritten.
        super.onError(apiError);
        this.activity.remainingCheckTimeTextView.setText("获取失败");
    }
}
