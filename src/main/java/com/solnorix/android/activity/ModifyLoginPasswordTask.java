/*
 * After a successful login password change, shows a success toast, saves the new password through
 * the app context and closes the screen.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.ResetPasswordTask;
import com.solnorix.commons.region.AppContext;

final class ModifyLoginPasswordTask extends ResetPasswordTask {

    final ModifyLoginPasswordClickListener outer;

    ModifyLoginPasswordTask(ModifyLoginPasswordClickListener outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    protected final void onSucceed(Void result) {
        super.onSucceed(result);
        Toast.makeText(this.activity, "修改登录密码成功!", Toast.LENGTH_LONG).show();
        // The saved password is read from the edit field at the moment the request succeeds, not
        // from the arguments that were sent.
        AppContext.getInstance().savePassword(this.outer.activity.newPasswordEdit.getText().toString());
        this.outer.activity.finish();
    }
}
