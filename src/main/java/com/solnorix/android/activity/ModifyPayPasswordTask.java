/*
 * Sends the pay password change to its own reset endpoint and, on success, shows a toast and
 * closes the screen.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.ResetPasswordTask;

final class ModifyPayPasswordTask extends ResetPasswordTask {

    final ModifyPayPasswordClickListener outer;

    ModifyPayPasswordTask(ModifyPayPasswordClickListener outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    protected final void onSucceed(Void result) {
        super.onSucceed(result);
        Toast.makeText(this.activity, "修改支付密码成功!", Toast.LENGTH_LONG).show();
        this.outer.activity.finish();
    }

    @Override
    protected final String getPath() {
        // This overrides the base path, while the login password task keeps the inherited one.
        return "/mobile/security/reset-pay-pwd.do";
    }
}
