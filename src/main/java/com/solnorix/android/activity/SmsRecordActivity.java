/*
 * Lists SMS sending records in a pull-to-refresh list, fetched one page at a time by
 * SmsRecordLoadTask. initViews builds an adapter over the empty records list and requests page 1
 * at once. onRefresh and onLoadMore each set pageNumber and a flag, then go through the same
 * requestRecords. The isRefreshing and isLoadingMore flags are package-visible, so helpers such as
 * stopRefreshing can clear them.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnorix.android.adapter.SmsRecordAdapter;
import com.solnorix.android.model.CargoInfo;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.NetworkUtils;
import com.solnorix.commons.widget.PullToRefreshListView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SmsRecordActivity extends BaseActivity implements PullToRefreshListView.OnRefreshListener {
    private final static String TAG = SmsRecordActivity.class.getSimpleName();

    private Activity context;

    private int pageNumber = 1;// 分页
    boolean isRefreshing = false;// 是否正在下拉刷新
    boolean isLoadingMore = false;// 是否正在加载更多
    String lastUpdateTime = "";// 最后更新时间

    PullToRefreshListView listView;// 列表
    TextView noDataText;// 显示没有数据的视图
    SmsRecordAdapter adapter;// 列表适配器
    List<CargoInfo> records;// 短信发送纪录

    /**
     * Clears the refresh flag and always returns false, whatever the previous state was.
     */
    static boolean stopRefreshing(SmsRecordActivity activity) {
        activity.isRefreshing = false;
        return false;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleBar.setVisibility(View.GONE);
        noDataText = (TextView) findViewById(R.id.tvNoData);
        listView = (PullToRefreshListView) findViewById(R.id.lvSmsRecord);

        listView.enablePullLoad();
        listView.setRefreshListener(this);// 设置监听器
        lastUpdateTime = DateFormats.MD_TIME_HMS.format(new Date());// 最后更新时间
        listView.setHeaderText(lastUpdateTime);// 设置标题

        records = new ArrayList<CargoInfo>();
        adapter = new SmsRecordAdapter(context, records);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        requestRecords();
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
    }

    @Override
    protected final int getTitleResId() {
        return R.string.sms_record;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.sms_record_list;
    }

    private void requestRecords() {
        // When offline, no request is made: both list indicators are stopped and both flags are
        // cleared.
        if (NetworkUtils.isNetworkConnected()) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // 'ps' is sent as 15 and 'pn' as the current pageNumber, which starts at 1.
            params.put("ps", 15);
            params.put("pn", pageNumber);

            SmsRecordLoadTask task = new SmsRecordLoadTask(this, context);
            task.execute(new RequestParams(params));
        } else {
            listView.finishRefresh();
            listView.finishLoadMore();
            isRefreshing = false;
            isLoadingMore = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before super.onCreate because initViews builds the adapter with it.
        context = this;
        super.onCreate(savedInstanceState);
    }

    // ---------------------下拉分页刷新
    @Override
    public final void onRefresh() {
        // Pulling down always restarts at page 1, so a refresh after loading pages 2 and 3 asks
        // for page 1 again.
        pageNumber = 1;
        isRefreshing = true;
        requestRecords();
    }

    @Override
    public final void onLoadMore() {
        // When online, the page number is advanced before the request, so the request asks for the next page.
        if (NetworkUtils.isNetworkConnected()) {
            pageNumber += 1;
        }
        // Offline, requestRecords clears this flag again at once and pageNumber stays where it
        // was, so a later load-more asks for the same next page.
        isLoadingMore = true;
        requestRecords();
    }
}
