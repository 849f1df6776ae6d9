/*
 * Asks the server to send an SMS verification code for the entered account and mobile number. It
 * sends only when the activity's account and phone check passes.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class SendCodeClickListener implements View.OnClickListener
{
    final ForgotPasswordActivity activity;

    SendCodeClickListener(ForgotPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // An invalid account or phone number sends nothing.
        if (this.activity.validateAccountAndPhone())
        {
            // 发送短信验证码请求
            Map<String, Object> _params = new HashMap<>();
            _params.put("userName", this.activity.accountEditText.getText().toString());
            _params.put("mobile", this.activity.mobileEditText.getText().toString());
            // The task gets this listener so its success handler can reach the send button and the
            // resend timer.
            new SendCodeTask(this, this.activity).execute(new RequestParams[]{new RequestParams(_params)});
        }
    }
}
