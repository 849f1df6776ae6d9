package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.ProfileResetPasswordTask;

final class ResetPasswordTask extends ProfileResetPasswordTask
{
    final ResetPasswordClickListener resetListener;

    ResetPasswordTask(ResetPasswordClickListener pListener, Activity pActivity)
    {
        super(pActivity);
        this.resetListener = pListener;
    }

    @Override
    protected final void onSucceed(Void result)
    {
        super.onSucceed(result);
        // The screen finishes only here on a result, so the typed fields
        // stay put until then.
        Toast.makeText(this.resetListener.activity, "修改成功！", Toast.LENGTH_SHORT).show();
        this.resetListener.activity.finish();
    }
}
