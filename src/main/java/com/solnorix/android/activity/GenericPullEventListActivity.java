package com.solnorix.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solnorix.android.adapter.SelectableListAdapter;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.commons.widget.SwipeMenuListView;
import com.evlatia.common.R;

import java.util.HashMap;

/**
 * 用于List列表的基类
 * 处理一些下拉刷新和上滑多页的数据处理
 */
public abstract class GenericPullEventListActivity<T> extends BaseActivity implements SwipeMenuListView.PullEventListener {

    /**
     * pageNumber is 1-based: refresh resets it to 1, and load-more adds 1 before each request.
     */
    protected int pageSize = 20;
    protected int pageNumber = 1;

    protected SwipeMenuListView listView;
    protected SelectableListAdapter adapter;
    TextView noDataText;

    protected HashMap<String, Object> buildParams() {
        return new HashMap<String, Object>();
    }

    protected abstract HostProvider.HostType createPagination();

    /**
     * 初始化adapter
     */
    protected abstract void initAdapter();

    protected abstract String getEventName();

    /**
     * 创建 Fetcher
     */
    protected abstract DataProvider<T> createFetcher();

    protected abstract void onDataLoaded(T data);

    @Override
    protected void initViews() {
        super.initViews();

        // initAdapter must assign adapter before setAdapter below.
        initAdapter();
        noDataText = (TextView) findViewById(R.id.tvNoData);
        listView = (SwipeMenuListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);

        listView.setHeaderVisible(true);
        listView.setLoadMoreEnabled(true);

        listView.setPullListener(this);
        listView.setOnItemClickListener(new GenericListItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // listView must already be set by initViews, or triggerRefresh throws
        // NullPointerException.
        refresh();
    }

    /**
     * 刷新
     */
    protected final void refresh() {
        listView.triggerRefresh();
        loadData(false);
    }

    private void loadData(boolean loadMore) {

        if (loadMore) {
            // Advanced before the request, so pageNumber already names the page being fetched.
            pageNumber += 1;
        } else {
            pageNumber = 1;
        }

        HashMap<String, Object> params = buildParams();
        // Put after buildParams, so any "ps" or "pn" a subclass puts in are overwritten.
        params.put("ps", pageSize);
        params.put("pn", pageNumber);

        GenericListLoadTask task = new GenericListLoadTask(this, this, loadMore);
        task.execute(new RequestParams[]{new RequestParams(params)});
    }

    @Override
    public final void onLoadMore() {
        loadData(true);
    }

    @Override
    public final void onRefresh() {
        loadData(false);
    }

    protected void onLoadComplete() {}

    protected final void reload() {
        // Unlike refresh, reload also turns load-more off.
        listView.setLoadMoreEnabled(false);
        listView.triggerRefresh();
        loadData(false);
    }
}
