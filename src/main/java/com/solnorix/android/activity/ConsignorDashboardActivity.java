/*
 * Hosts the consignor's four tabs. getTabs lists each tab's activity, icon and label in display
 * order, and createTabView inflates an indicator holding the given text and icon. onCreate starts
 * the monitoring agent, sets VehicleListActivity's refresh flag, and switches to a tab when the
 * launching intent names one.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blueware.agent.android.BlueWare;
import com.solnorix.commons.activity.DashboardActivity;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主Dashboard
 */
public class ConsignorDashboardActivity extends DashboardActivity {

    @Override
    public final View createTabView(final String tabText, int icon) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_background, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText(tabText);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
        imageView.setImageResource(icon);
        // Each call overwrites tabView, so the field keeps only the most recently created
        // indicator.
        tabView = view;
        return view;
    }

    @Override
    public final List<TabInfo> getTabs() {
        // List order is the tab index: 0 category, 1 vehicle location, 2 tools, 3 management.
        List<TabInfo> tabList = new ArrayList<TabInfo>();
        TabInfo huozhuTab = new TabInfo(AnotherConsignorCategoryTabActivity.class,
                R.drawable.huozhu_tab_icon, R.string.huozhu);
        TabInfo myCarbarnTab = new TabInfo(MyCarbarnActivity.class,
                R.drawable.my_vehicle, R.string.vehicleLocation);
        TabInfo toolsTab = new TabInfo(ConsignorToolsTabActivity.class,
                R.drawable.tool_icon, R.string.search);
        TabInfo manageTab = new TabInfo(ConsignorManageTabActivity.class,
                R.drawable.user_info, R.string.management);
        tabList.add(huozhuTab);
        tabList.add(myCarbarnTab);
        tabList.add(toolsTab);
        tabList.add(manageTab);
        return tabList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlueWare.withApplicationToken("YOUR_BLUEWARE_APP_TOKEN").start(this.getApplication());
        // Sets the static refreshNeeded flag on VehicleListActivity every time the dashboard is
        // created.
        VehicleListActivity.refreshNeeded = true;
        int currentTab = this.getIntent().getIntExtra("tab", -1);
        // Only positive values switch tabs. A missing extra gives -1 and 0 is skipped, so the tab
        // host keeps its current tab; for example, tab=2 opens the tools tab.
        if (currentTab > 0) {
            this.tabHost.setCurrentTab(currentTab);
        }
    }
}
