/*
 * Sends the reset-password SMS request. On success it shows a confirmation toast, makes the send
 * button unclickable and starts the resend timer.
 */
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
    protected final void onSucceed(Void result)
    {
        super.onSucceed(result);
        // Runs after the base success handling, and only on success.
        ForgotPasswordActivity.showCodeSentToast(this.sendCodeListener.activity);
        this.sendCodeListener.activity.sendSmsButton.setClickable(false);
        // The button is locked before the timer starts, so a second request cannot be sent from
        // this button while the timer is running.
        this.sendCodeListener.activity.resendTimer.start();
    }
}
