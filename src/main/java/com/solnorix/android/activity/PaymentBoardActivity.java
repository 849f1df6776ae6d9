/*
 * Hosts three recharge tabs, one per carrier activity, each launched from an Intent as its tab
 * content under a recharge title. Every onCreate replaces the static paymentConfig with a new
 * CompanyInfo whose license is the SZX carrier name, and registers the instance in ActivityStack
 * until onDestroy. Back is handled on key-up: it finishes this screen and, when the launching
 * action was "LoginActivity", first opens ConsignorDashboardActivity. Analytics sessions follow
 * onPause and onResume through MobclickAgent.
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
import com.solnorix.android.model.CompanyInfo;
import com.solnorix.commons.control.error.BackKeyHandler;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentBoardActivity extends TabActivity {
    TabHost tabHost;

    int currentTab = 0;
    public static CompanyInfo paymentConfig;

    /**
     * Each onCreate appends its instance to this shared list; onDestroy removes it.
     */
    public static List<Activity> ActivityStack = new ArrayList<Activity>();

    /**
     * Pairs a tab's content activity with its title string resource; getActivityClass returns the
     * stored raw Class typed as Class<Activity>.
     */
    public static final class TabInfo {
        private int titleRes;
        private Class activityClass;

        public TabInfo(Class activityClass, int titleRes) {
            this.activityClass = activityClass;
            this.titleRes = titleRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        public final Class<Activity> getActivityClass() {
            return this.activityClass;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.umeng.analytics.MobclickAgent.onError(this);
        // requestWindowFeature has to run before setContentView, which is why it comes ahead of
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentConfig = new CompanyInfo();
        paymentConfig.setLicense(CompanyInfo.Carrier.SZX.name());

        setContentView(R.layout.payment_board);
        ActivityStack.add(this);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() runs on the TabHost found by id before any addTab call below.
        tabHost.setup();

        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        findViewById(R.id.back_img_button).setVisibility(View.GONE);
        findViewById(R.id.backButton).setOnClickListener(new PaymentBoardClickListener(this));

        ((TextView) findViewById(R.id.title)).setText(R.string.recharge);

        List<TabInfo> tabs = new ArrayList<PaymentBoardActivity.TabInfo>();
        tabs.add(new TabInfo(ChinaMobileActivity.class, R.string.china_mobile));
        tabs.add(new TabInfo(UnicomActivity.class, R.string.china_unicom));
        tabs.add(new TabInfo(TelecomActivity.class, R.string.china_telecom));

        for (TabInfo info : tabs) {
            String title = getString(info.getTitleRes());
            Intent intent = new Intent().setClass(this, info.getActivityClass());

            View layout = LayoutInflater.from(this).inflate(R.layout.payment_tab_background, null);
            TextView textView = (TextView) layout.findViewById(R.id.tab_text);
            textView.setText(title);

            // The resolved title text also serves as the tab's tag.
            TabHost.TabSpec spec = tabHost.newTabSpec(title)
                    .setIndicator(layout).setContent(intent);
            tabHost.addTab(spec);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BackKeyHandler sees the event first; the default key handling runs only when it does not
        // consume it.
        return new BackKeyHandler(this).handleKeyEvent(event)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean code = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An empty or different action just finishes; either way the back key-up is reported
            // as consumed.
            String state = this.getIntent().getAction();
            if (StringUtils.isNotEmpty(state)) {
                if (state.equals("LoginActivity")) {
                    this.startActivity(new Intent(this,
                            ConsignorDashboardActivity.class));
                }
            }
            PaymentBoardActivity.this.finish();
            code = true;
        } else {
            code = super.onKeyUp(keyCode, event);
        }
        return code;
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

        // The tab-change listener is set again on each resume, replacing the one from the previous
        // resume.
        tabHost.setOnTabChangedListener(new PaymentTabChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
