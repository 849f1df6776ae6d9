/*
 * Adds a shared options menu (feedback, login or logout, upgrade, exit) and Umeng analytics hooks
 * to every activity built on BaseManagerActivity. The item ids 0 to 3 created in
 * onCreateOptionsMenu are the ids handled in onOptionsItemSelected, so the two must change
 * together. Login state is read from WuliuQQApplication both when the menu is built and again when
 * item 1 is clicked.
 */
package com.solnorix.commons.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;
import com.umeng.update.UmengUpdateAgent;
import com.solnorix.commons.R;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.UpdateChecker;

import java.util.HashMap;
import java.util.Map;

/**
 * MenuActivity类的抽象实现类, 为App中Activity提供统一行为
 */
public abstract class BaseMenuActivity extends BaseManagerActivity {

    /**
     * Read only while the menu is built, so disableOptionsMenu affects only menus built after the
     * call.
     */
    private boolean optionsMenuEnabled = true;

    /**
     * 在activity实例化时调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with Umeng's error reporting on each creation.
        MobclickAgent.onError(this);
    }

    /**
     * 创建menu
     *
     * @param menu Menu的实例
     * @return true, menu正常显示; false, menu不显示
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When disabled, no items are added but true is still returned.
        if (optionsMenuEnabled) {
            menu.add(0, 0, 0, this.getString(R.string.menu_feedback)).setIcon(android.R.drawable.ic_menu_preferences);
            // Both titles share id 1; the label reflects the login state at the moment the menu is
            // built.
            if (WuliuQQApplication.isLoggedOn()) {
                menu.add(0, 1, 0, this.getString(R.string.menu_logout)).setIcon(android.R.drawable.ic_menu_revert);
            } else {
                menu.add(0, 1, 0, this.getString(R.string.menu_login)).setIcon(android.R.drawable.ic_menu_revert);
            }
            menu.add(0, 2, 0, this.getString(R.string.menu_upgrade)).setIcon(android.R.drawable.ic_menu_info_details);
            menu.add(0, 3, 0, this.getString(R.string.menu_exit)).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        }
        return true;
    }

    /**
     * menu菜单选项响应动作
     *
     * @param item 具体某项menu
     * @return true, 处理完该项菜单; false, 不对该项菜单做反应
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        switch (item.getItemId()) {
            case 0:
                // Adds the current caller's phone to the feedback contact, keeping any existing
                // contact entries and replacing only the "phone" key.
                FeedbackAgent agent = new FeedbackAgent(BaseMenuActivity.this);
                UserInfo info = agent.getUserInfo();
                if (info == null) {
                    info = new UserInfo();
                }
                Map<String, String> contact = info.getContact();
                if (contact == null) {
                    contact = new HashMap<String, String>();
                }
                contact.put("phone", CallerContext.getServiceInfo().getPhone());
                info.setContact(contact);
                agent.setUserInfo(info);

                agent.startFeedbackActivity();
                processed = true;
                break;
            case 1:
                if (WuliuQQApplication.isLoggedOn()) {
                    // Logged in: logout runs as a background task whose response handler resets
                    // login state and restarts the app flow.
                    new MenuLogoutTask(this, BaseMenuActivity.this)
                            .execute(new RequestParams[]{new RequestParams(new HashMap<>())});
                } else {
                    // The login screen is started before finishAll so the app still has a screen
                    // to show once every registered activity, this one included, is finished.
                    startActivity(new Intent(BaseMenuActivity.this, WuliuQQApplication.getLoginActivityClass()));
                    ActivityStack.getInstance().finishAll();
                }
                processed = true;
                break;
            case 2:
                // UpdateChecker starts the update check itself; it is set as the listener here.
                UmengUpdateAgent.setUpdateListener(new UpdateChecker(this, false));
                processed = true;
                break;
            case 3:
                // Closes every activity in ActivityStack, this one included.
                ActivityStack.getInstance().finishAll();
                processed = true;
                break;
            default:
                // Ids other than 0 to 3 go to the platform handler.
                processed = super.onOptionsItemSelected(item);
                break;
        }
        return processed;
    }

    /**
     * 暂停_应用程序进入后台后触发
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume for Umeng session tracking; each visible period needs both calls.
        MobclickAgent.onPause(this);
    }

    /**
     * 恢复_应用程序恢复到前台后触发
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 禁用系统选项菜单
     */
    public final void disableOptionsMenu() {
        this.optionsMenuEnabled = false;
    }
}
