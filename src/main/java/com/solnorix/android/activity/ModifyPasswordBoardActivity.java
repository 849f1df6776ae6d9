/*
 * Hosts the two password screens as tabs, login first and pay second, each tab running its
 * activity from an Intent under its own inflated indicator view. Each instance adds itself to the
 * static activities list in onCreate and removes itself in onDestroy, so the list holds only
 * boards not yet destroyed. Back is handled twice: key-down goes first to a BackKeyHandler, and
 * key-up finishes the board, first opening the consignor dashboard when the launching intent's
 * action is the string LoginActivity. The Umeng analytics agent is told of errors, pauses and
 * resumes.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.control.error.BackKeyHandler;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码宫格界面(TAB切换)
 * 
 */

public class ModifyPasswordBoardActivity extends TabActivity {
    /**
     * Every board created is appended here and removed again when it is destroyed.
     */
    public static List<Activity> activities = new ArrayList<Activity>();
    private int currentTab = 0;

    private TabHost tabHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables Umeng error reporting for this activity.
        MobclickAgent.onError(this);

        // 无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The content is set only after requestWindowFeature, because window features must be
        // requested before content is added.
        setContentView(R.layout.payment_board);
        ModifyPasswordBoardActivity.activities.add(this);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        // 设置按钮
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        // 取消背景图标
        findViewById(R.id.back_img_button).setVisibility(View.GONE);
        // The title-bar back button gets its own close listener, separate from the hardware back
        // handling below.
        findViewById(R.id.backButton).setOnClickListener(new ModifyPasswordBoardCloseListener(this));
        // 修改密码
        ((TextView) findViewById(R.id.title)).setText(R.string.modify_password);
        // 添加tab
        List<TabItem> tabList = getTabList();
        for (final TabItem item : tabList) {
            // The localized title is both the tab's tag and the text of its indicator.
            String tabName = getString(item.getTitleResId());
            Intent intent = new Intent().setClass(this, item.getActivityClass());
            LayoutInflater inflater = LayoutInflater.from(this);
            // A fresh indicator view is inflated for each tab, since one view can have only one
            // parent.
            View tabView = inflater.inflate(R.layout.payment_tab_background, null);
            ((TextView) tabView.findViewById(R.id.tab_text)).setText(tabName);
            TabHost.TabSpec spec = tabHost.newTabSpec(tabName).setIndicator(tabView).setContent(intent);
            tabHost.addTab(spec);
        }
    }

    /**
     * List order is tab order, so login is index 0 and pay is index 1, and the host first shows
     * the login tab.
     */
    private List<TabItem> getTabList() {
        List<TabItem> list = new ArrayList<TabItem>();
        list.add(new TabItem(ModifyLoginPasswordActivity.class, R.string.modify_login_password));
        list.add(new TabItem(ModifyPayPasswordActivity.class, R.string.modify_pay_password));
        return list;
    }

    // 拦截手机键盘按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A new handler is built for each key event; when it consumes the event, default handling
        // is skipped.
        BackKeyHandler backKeyHandler = new BackKeyHandler(this);
        if (backKeyHandler.handleKeyEvent(event)) {
            return true;
        }
        // 系统手机键盘
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is acted on at key-up, and returning true keeps the default back handling from also
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = this.getIntent();
            String action = intent.getAction();
            // isNotEmpty guards against a null action; only the exact action LoginActivity opens
            // the dashboard before this board finishes.
            if (StringUtils.isNotEmpty(action) && action.equals("LoginActivity")) {
                Intent i = new Intent(this, ConsignorDashboardActivity.class);
                startActivity(i);
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the same instance that onCreate added.
        ModifyPasswordBoardActivity.activities.remove(this);
        super.onDestroy();
    }

    /**
     * Pairs an activity class with the string resource used as its tab title.
     */
    public static final class TabItem {
        private Class activityClass;
        private int titleResId;

        public TabItem(Class activityClass, int titleResId) {
            this.activityClass = activityClass;
            this.titleResId = titleResId;
        }

        /**
         * The stored class is returned typed as Class<Activity>; onCreate passes it to
         * Intent.setClass.
         */
        public final Class<Activity> getActivityClass() {
            return activityClass;
        }

        public final int getTitleResId() {
            return titleResId;
        }
    }
}
