/*
 * Reads incoming SMS PDUs from the broadcast and pulls a verification code from each message body.
 * It posts each code to the activity's smsHandler as a what == 1 message with the key
 * "messagecode", which ForgotPasswordHandler uses to fill the verify field.
 */
package com.solnorix.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;

final class SmsCodeReceiver extends BroadcastReceiver
{
    final ForgotPasswordActivity activity;

    SmsCodeReceiver(ForgotPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context pContext, Intent pIntent)
    {
        Object[] _pdus = (Object[]) pIntent.getExtras().get("pdus");
        Message  msg   = null;
        for (Object mPdu : _pdus)
        {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) mPdu);
            String     smsBody    = smsMessage.getMessageBody();
            // Messages with an empty originating address are skipped.
            if (!TextUtils.isEmpty(smsMessage.getOriginatingAddress()))
            {
                // Bodies with no extractable code are ignored.
                String code = ForgotPasswordActivity.extractVerifyCode(smsBody);
                if (!TextUtils.isEmpty(code))
                {
                    // 验证码更新
                    msg = new Message();
                    msg.what = 1;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("messagecode", code);
                    msg.setData(mBundle);
                    // Each PDU that yields a code sends its own message. If several arrive, the
                    // last one handled ends up in the field.
                    this.activity.smsHandler.sendMessage(msg);
                }
            }
        }
    }
}
