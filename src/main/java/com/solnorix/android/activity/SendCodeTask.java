package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.ResetPasswordSmsTask;

final class SendCodeTask extends ResetPasswordSmsTask
{
    final SendCodeClickListener sendCodeListener;

    SendCodeTask(SendCodeClickListener listener, Activity activity)
    {
        super(activity);
        this.sendCodeListener = listener;
    }

    @Override
    protected final void onResult(Object result)
    {
        super.onResult((Void) result);
        // This runs only from onResult, so the send button is locked only once the SMS request has
        // returned a result.
        ForgotPasswordActivity.startCountdown(this.sendCodeListener.activity);
        this.sendCodeListener.activity.sendCodeButton.setClickable(false);
        this.sendCodeListener.activity.countDownTimer.start();
    }
}
