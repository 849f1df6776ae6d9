/*
 * Puts a received SMS verification code into the verify field of the forgot-password screen.
 * Messages with what == 1 and a "messagecode" bundle string are the ones SmsCodeReceiver sends.
 */
package com.solnorix.android.activity;

import android.os.Handler;
import android.os.Message;

final class ForgotPasswordHandler extends Handler
{
    final ForgotPasswordActivity activity;

    ForgotPasswordHandler(ForgotPasswordActivity pActivity)
    {
        this.activity = pActivity;
    }

    @Override
    public final void handleMessage(Message msg)
    {

        switch (msg.what)
        {
            case 1:
                // 监听短信验证码
                String  pCode     = msg.getData().getString("messagecode");
                this.activity.verifyEditText.setText(pCode);
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
