/*
 * Lists operating branches taken from the Umeng online config parameter Branches. initViews splits
 * it into lines and each line into pipe-separated fields, and these arrays back a BranchAdapter.
 * When the stored service phone is non-blank, a header shows it with a call button, and a
 * ViewSwitcher holding a loading bar is added as footer. Item clicks go to
 * BranchesItemClickListener, and selectBranch appends tokens of a chosen row to branchTokens.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.adapter.BranchAdapter;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.CallAction;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class BranchesListActivity extends BaseActivity {
    BranchAdapter adapter;
    private ViewSwitcher viewSwitcher;
    /**
     * Receives tokens from selectBranch in row field order, so repeated selections keep adding to
     * it.
     */
    List<String> branchTokens;
    private ListView listView;

    // Collects the whitespace-separated tokens of the chosen branch row.
    static void selectBranch(BranchesListActivity activity, int position) {
        // Positions at or beyond getCount are ignored, so a click on the footer or past the data
        // rows adds nothing.
        if (position < activity.adapter.getCount()) {
            String[] item = (String[]) activity.adapter.getItem(position);
            // A 4-field row adds field 2 only, and a 6-field row adds fields 2 and 4; other
            // lengths add nothing. Example: "a|b|x y|c" adds x and y, while "x  y" with two spaces
            // also adds an empty token.
            if (item.length == 4) {
                for (String token : item[2].split("\\s")) {
                    activity.branchTokens.add(token);
                }
            }
            if (item.length == 6) {
                for (String token : item[2].split("\\s")) {
                    activity.branchTokens.add(token);
                }
                for (String token : item[4].split("\\s")) {
                    activity.branchTokens.add(token);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses viewSwitcher and adapter right after super.onCreate, so both must be set by then.
        // It drops the loading bar from the footer switcher and refreshes the list.
        viewSwitcher.removeAllViews();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.branches_list;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.operatingPoint;
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.branchesListView);
        listView.setScrollBarStyle(1);
        listView.setOnItemClickListener(new BranchesItemClickListener(this));
        viewSwitcher = new ViewSwitcher(this);
        View loadingView = View.inflate(this, R.layout.loading_bar, null);
        // With no stored ServiceTel the default number is non-blank, so the header is missing only
        // when a blank value was stored.
        String servicePhoneNumber = AppPreferences.getString2("ServiceTel", "012-34567890");
        if (StringUtils.isNotBlank(servicePhoneNumber)) {
            View headerView = View.inflate(this, R.layout.list_header, null);
            ((TextView) headerView.findViewById(R.id.numberTextView)).setText(AppPreferences.getString2("ServiceTel", "012-34567890"));
            listView.addHeaderView(headerView);
            ((LinearLayout) headerView.findViewById(R.id.callButton)).setOnClickListener(new CallAction(this, (new String[]{((TextView) headerView.findViewById(R.id.numberTextView)).getText().toString()})));
        }
        // Header and footer are added before setAdapter, which ListView requires on older Android
        // versions.
        listView.addFooterView(viewSwitcher);
        viewSwitcher.addView(loadingView);
        viewSwitcher.showPrevious();
        String branchesConfig = MobclickAgent.getConfigParams(this, "Branches");
        // Each line becomes one row. A config with no newline gives a single row, and an empty
        // string gives one row holding one empty field.
        String[] lines = branchesConfig.split("\n");
        List rows = new ArrayList();
        for (int j = 0; j < lines.length; j++)
            rows.add(lines[j].split("\\|"));

        adapter = new BranchAdapter(this, rows);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }
}
