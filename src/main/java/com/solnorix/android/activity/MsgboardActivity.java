/*
 * Shows message board entries in a pull-to-refresh list, using vehicle or freight wording based on
 * FilterStore's title. Every request builds its parameters from the shared static FilterStore, so
 * each path first sets the index there: a first-page load, a refresh keyed on lastResult's max,
 * and an older-page load keyed on its min. lastResult holds the loaded state; while it is null,
 * onResume resets the title and region button and reloads, and onLoadMore loads the first page. A
 * result of OK from a launched screen clears lastResult and, for request code 0, stores the chosen
 * place and city ids, so the following onResume reloads with them.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solnorix.android.request.params.FilterStore;
import com.solnorix.android.request.LogisticsMessageBoardLatestTask;
import com.solnorix.android.request.MessageBoardListTask;
import com.solnorix.android.request.OlderMessageBoardTask;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.widget.PullToRefreshListView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 货源信息
 * 
 */
public class MsgboardActivity extends BaseActivity implements PullToRefreshListView.OnRefreshListener {

    /**
     * 添加货源筛选
     */
    private View searchButton;

    /**
     * 货源信息列表
     */
    PullToRefreshListView listView;

    /**
     * listview的 脚View
     */
    protected View loadMoreView;

    /**
     * “没有更多”
     */
    protected TextView askForMoreView;

    protected ProgressBar progressBar;

    /**
     * 货源信息对象
     */
    Msgboard lastResult;

    /**
     * 最后刷新的时间
     */
    String lastRefreshTime = "";

    // 加载更早的信息
    static void loadOlder(MsgboardActivity activity) {
        // With no result yet, the index is set to 2147483647, the largest int value, in place of a
        // min.
        if (activity.lastResult != null) {
            FilterStore.setIndex(activity.lastResult.getMin());
        } else {
            FilterStore.setIndex(2147483647L);
        }
        activity.loadMoreView.setVisibility(View.GONE);
        // RequestParams is built from FilterStore.getFilters() only after the index above is set,
        // so this order must hold.
        new OlderMessageBoardTask(activity).setCallback(new MsgboardLoadMoreCallback(activity, activity)).execute(
                new RequestParams(FilterStore.getFilters()));
    }

    @Override
    protected final void initViews() {
        searchButton = findViewById(R.id.img_search_button);
        listView = (PullToRefreshListView) findViewById(R.id.scroll_down_to_refresh_list_view);

        listView.enablePullLoad();
        listView.setRefreshListener(this);
        // The header shows the time the views were built, formatted with DateFormats.MD_TIME_HMS.
        lastRefreshTime = DateFormats.MD_TIME_HMS.format(new Date());
        listView.setHeaderText(lastRefreshTime);
        listView.setSelection(0);
        listView.setCacheColorHint(Color.TRANSPARENT); // for prevent black flicking

        loadMoreView = View.inflate(this, R.layout.load_more_items, null);
        // The footer is added here, before loadList first calls setAdapter, as older ListView
        // versions require; false keeps it unselectable.
        listView.addFooterView(loadMoreView, null, false); // 最后
        askForMoreView = (TextView) findViewById(R.id.ask_for_more);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    protected final void initListeners() {
        rightButton.setOnClickListener(new MsgboardProvinceClickListener(this));
        searchButton.setOnClickListener(new MsgboardConditionsClickListener(this));
        backButton.setOnClickListener(new MsgboardCloseClickListener(this));
        listView.setOnItemClickListener(new MsgboardItemClickListener(this));
        // 加载更多
        loadMoreView.setOnClickListener(new MsgboardRetryListener(this));
    }

    @Override
    protected final int getTitleResId() {
        // equals is called on the literal, so a null title falls through to the freight string.
        if ("V".equals(FilterStore.getTitle())) {
            // 车
            return R.string.realtime_vehicle_msg;
        } else {
            // 货
            return R.string.realtime_freight_msg;
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.pull_to_refresh_list_layout;
    }

    void loadList() {

        loadMoreView.setVisibility(View.GONE);

        // An empty adapter replaces the old rows at once, so earlier entries are not shown while
        // the first page loads.
        listView.setAdapter(new SimpleAdapter(MsgboardActivity.this, new ArrayList<Map<String, Object>>(0),
                R.layout.freight_list_item, new String[] {},
                new int[] {}));

        new MessageBoardListTask(this).setCallback(new MsgboardFirstPageCallback(this, this)).execute(
                new RequestParams(FilterStore.getFilters()));
    }

    @Override
    public final void onRefresh() {
        // With a previous result, the refresh sends its max as the index and its message count as
        // the filter status; without one, the index is Integer.MIN_VALUE.
        if (lastResult != null) {
            FilterStore.setIndex(lastResult.getMax());
            FilterStore.setFilterStatus(lastResult.getMsgs().size());
        } else {
            FilterStore.setIndex(Integer.MIN_VALUE);
        }
        new LogisticsMessageBoardLatestTask(this).setCallback(new MsgboardRefreshCallback(this, this)).execute(
                new RequestParams(FilterStore.getFilters()));
    }

    @Override
    public final void onLoadMore() {
        // MsgboardLoadMoreCallback appends to lastResult, so with nothing loaded the first page loads.
        if (lastResult == null) {
            loadList();
        } else {
            loadOlder(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode other than RESULT_OK leaves all state unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Android runs this callback before onResume, so clearing lastResult here makes
                // onResume reload with the new filters.
                lastResult = null;
                switch (requestCode) {
                    case 0:
                        // A missing extra comes back as -1, and that value is stored as is.
                        long fpid = data.getLongExtra("fpid", -1);
                        long fcid = data.getLongExtra("fcid", -1);
                        FilterStore.setFromPlaceId(fpid);
                        FilterStore.setFromCityId(fcid);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a null lastResult causes a reload, so coming back without a result keeps the
        // current list.
        if (lastResult == null) {
            if ("V".equals(FilterStore.getTitle())) {
                titleView.setText(R.string.realtime_vehicle_msg);
            } else {
                titleView.setText(R.string.realtime_freight_msg);
            }
            // The region name is looked up by FilterStore's city id, which onActivityResult may
            // have just changed.
            rightButton.setText(RegionCache.getRegion(FilterStore.getFromCityId()).getName());
            loadList();
        }
    }

}
