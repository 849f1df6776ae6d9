/*
 * Runs logout as a LogoutTask and, once a response arrives, clears local login state and sends the
 * user back to the start screen.
 */
package com.solnorix.commons.activity.manager;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.LogoutTask;
import com.solnorix.commons.region.CallerContext;

/**
 * 登出异步任务
 */
final class MenuLogoutTask extends LogoutTask {

    /**
     * menu选项activity
     */
    final BaseMenuActivity menuActivity;

    /**
     * 后台登出任务
     *
     * @param ma       菜单activity
     * @param activity activity
     */
    MenuLogoutTask(final BaseMenuActivity ma, final Activity activity) {
        super(activity);
        this.menuActivity = ma;
    }

    /**
     * 登出结果
     *
     * @param result 结果
     */
    @Override
    public final void handleResponse(final ApiResult<Void> result) {
        // Local state is reset after the parent handler whatever the result holds: the activation
        // flag, login flag, caller info and default caller are all cleared.
        super.handleResponse(result);
        AppPreferences.putBoolean2("ACTIVATED", false);
        WuliuQQApplication.setLoggedOn(false);
        CallerContext.setServiceInfo((UserInfo2) null);
        CallerContext.setDefaultCaller(null);

        Intent intent = new Intent(this.menuActivity, ((WuliuQQApplication) this.menuActivity.getApplication()).getStartActivityClass());
        // startActivity returns before the new activity is created, so it is not yet in the stack
        // when finishAll closes the rest.
        this.menuActivity.startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }
}
