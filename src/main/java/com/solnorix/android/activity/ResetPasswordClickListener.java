/*
 * Sends the password-reset request from the forgot-password screen. It sends only when the
 * activity's validation passes, and the request carries the account name, mobile number, SMS code
 * and new password.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class ResetPasswordClickListener implements View.OnClickListener
{
    final ForgotPasswordActivity activity;

    ResetPasswordClickListener(ForgotPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // Validation runs first, so an invalid form sends nothing.
        if (ForgotPasswordActivity.validateResetInput(ResetPasswordClickListener.this.activity))
        {
            // 发送找回密码请求
            Map<String, Object> _params = new HashMap<>();
            _params.put("userName", ResetPasswordClickListener.this.activity.accountEditText.getText().toString());
            _params.put("mobile", ResetPasswordClickListener.this.activity.mobileEditText.getText().toString());
            _params.put("code", ResetPasswordClickListener.this.activity.verifyEditText.getText().toString());
            _params.put("pwd", ResetPasswordClickListener.this.activity.newPasswordEditText.getText().toString());
            // The task keeps this listener so that its success handler can reach the activity,
            // show a toast and close the screen.
            new ResetPasswordTask(this, ResetPasswordClickListener.this.activity).execute(new RequestParams[]{new RequestParams(_params)});
        }
    }
}
