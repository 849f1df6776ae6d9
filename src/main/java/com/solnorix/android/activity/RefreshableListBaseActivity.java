/*
 * Abstract base for screens that show a pull-to-refresh list of id-bearing items, fetched from a
 * server in pages and polled on a timer. Subclasses supply the request, the query and the adapter.
 * loadFirst fetches items newer than newestTime and puts them at the front, while loadMore fetches
 * items older than oldestTime and adds them at the end. Both send their results through
 * ListLoadCallback, which updates the list, the footer and the two id bounds that the next request
 * uses. onCreate sets the poll period from AppState settings, onResume installs the adapter once
 * and starts the timer, and onStop cancels the timers and clears the cache.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.solnorix.android.state.AppState;
import com.solnorix.android.model.Permissions;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.IdBean;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.control.task.TaskListener;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.widget.PullToRefreshListView;
import com.solnorix.commons.widget.SimpleMapAdapter;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public abstract class RefreshableListBaseActivity<T extends IdBean> extends BaseActivity implements PullToRefreshListView.OnRefreshListener {

	// ListView 的锁定标志
	public static boolean adapterReady = true;
	
	private int pageSize = 15; // 列表的一页数据量
	int intervalCount;
	/**
	 * Set only in onCreate when settings exist, as the refresh period divided by minInterval;
	 * refreshList copies it into intervalCount. Example: level 12 and max count 3 give 12000 /
	 * 3000 = 4.
	 */
	private int maxIntervalCount; // 刷新间隔与最小请求间隔之比
	
	protected Button refreshButton;
	protected Button clearButton;
	protected TextView searchButtonText;
	
	protected Button hideButton;
	protected Button topButton;
	protected TextView modelText;
	protected PullToRefreshListView pullRefreshListView;
	protected ListView plainListView;
	
	/**
	 * Taken from the ids of the first and last items after each load. newestTime is sent as l to
	 * ask for newer items and oldestTime as h to ask for older ones; reset sets both to 0.
	 */
	protected long oldestTime, newestTime; // 列表中最旧、最新一条数据的标识
	protected Timer refreshTimer, retryTimer; // 定时刷新及重试用的定时器
	long minInterval = 2000; // 发送请求的最小时间间隔
	private long refreshInterval = 14000; // 刷新时间间隔
	
	protected boolean loaded = false; // 列表是否已初始化
	private String lastUpdateTime = "";
	protected java.util.List<T> items = new LinkedList<T>(); // 列表的数据集
	/**
	 * Used as fs by refreshList only, replacing the page size that applyCommonParams puts in.
	 */
	protected int fetchCount = 100; // 刷新时期望获得数据条数
	private ViewSwitcher viewSwitcher;
	protected SimpleMapAdapter<T> adapter; // 列表  Adapter

	Handler messageHandler;
	int pendingCount;
	protected boolean loadingMore = false; // 是否正在加载更多数据
	protected List<T> cachedItems = new ArrayList<T>(); // 数据缓存
	boolean firstLoad = true;
	
	/**
	 * child activity must implement a mechanism of creating a request that doesn't actually send the request until the
	 * execute method is explicitly invoked.
	 * 
	 * @return a ResponseHandler object that encapsulates all async operation of getting result from the server
	 */
	protected abstract ResponseHandler<List<T>> createRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Permissions permit = AppState.getSettings();
		if (permit != null) {
			// 最小时间间隔以服务端设置为准
			int maxCount = permit.getMaxCount() * 1000;
			minInterval = maxCount > 0 ? maxCount: 5000;
			
			// Refresh period from the level setting, 15000 ms when it is not positive; without
			// settings the field defaults of 2000 ms, 14000 ms and count 0 stay.
			int level = permit.getLevel() * 1000 > 0 ? permit.getLevel() * 1000 : 15000;
			maxIntervalCount = (int) (level / minInterval);

			refreshInterval = level;
		}
		
		// loadFirst calls viewSwitcher, which is assigned in initViews, so view setup must already
		// have run at this point.
		loadFirst();
		messageHandler = new RefreshMessageHandler(this);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.pull_to_refresh_list_layout;
	}

	protected void onParamsBuilt(Map<String, String> params) {
		// do nothing, and leave it as a hook
	}

	/**
	 * 创建列表使用的 Adapter
	 */
	protected abstract SimpleMapAdapter createAdapter();

	/**
	 * 获取当前界面的查询条件，作为loadFirst，loadMore的参数
	 * 
	 * @return 查询条件封装后的RequestParams对象
	 */
	protected abstract RequestParams buildQuery();

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter is created only on the first resume after creation or after reset; later
		// resumes keep it and just restart polling.
		if (!loaded) {
			loaded = true;
			pullRefreshListView.setAdapter(createAdapter());
			adapterReady = true;
		}
		startAutoRefresh(); 
	}
	
	/**
	 * 开始定时刷新
	 */
	protected final void startAutoRefresh() {
		// A cancelled java.util.Timer cannot schedule again, so the old one is cancelled and a new
		// one made; this also keeps repeated resumes from stacking timers.
		if (refreshTimer != null) {
			// 取消已启动的定时任务
			try {
				refreshTimer.cancel();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		refreshTimer = new Timer();
		// The first tick comes after one full interval, then one every interval.
		refreshTimer.schedule(new RefreshTimerTask(this), refreshInterval, refreshInterval);
	}
	
	
    /**
     * 根据界面条件刷新列表
     */
	protected final void refreshList(){
		// Puts intervalCount back to its full value before the request goes out.
		intervalCount = maxIntervalCount;
		RequestParams params = applyCommonParams(buildQuery());
		// Overrides the fs of pageSize set by applyCommonParams with fetchCount, so a refresh asks
		// for up to 100 items by default.
		params.getParams().put("fs", fetchCount);
		new RefreshListCallback(this, this).execute(params);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		stopTimers();
	}

	/**
	 * 重置列表数据及加载状态
	 */
	protected final void reset() {
		loaded = false;
		items.clear();
		oldestTime = 0;
		newestTime = 0;
	}
	
    /**
     * 访问服务器获取最新数据
     */
    protected final void loadFirst() {
		ResponseHandler<List<T>> task = createRequest();
		TaskListener<List<T>> listener = task.getTask();
		// Wraps the subclass's own listener so the list is updated before that listener sees the
		// result; "doRetrieve" selects the prepend branch in onResult.
		ListLoadCallback proxyListener = new ListLoadCallback(this, "doRetrieve", listener);
		RequestParams params = applyCommonParams(buildQuery());				
		task.setCallback(proxyListener).execute(params);
		// Shows the loading view again while the very first load runs on an empty list.
		if ((items.isEmpty()) && firstLoad) {
			viewSwitcher.showPrevious();
		}
    }	
	
	protected final void loadMore() {
		ResponseHandler<List<T>> task = createRequest();
		TaskListener<List<T>> listener = task.getTask();
		ListLoadCallback proxyListener = new ListLoadCallback(this, "doGetMore",listener);
		// Does not use applyCommonParams: l is -1 and h is the oldest id, so the request asks for
		// items older than the last one shown, one page at a time.
		RequestParams params = buildQuery();
		Map<String, Object> pars = params.getParams();
		pars.put("l", -1);
		pars.put("h", oldestTime);
		pars.put("fs", pageSize);
		task.setCallback(proxyListener).execute(params);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		rightButton.setText(R.string.all);
		
		viewSwitcher = (ViewSwitcher) findViewById(R.id.refresh_list_main_view_switcher);
		View content = View.inflate(this, R.layout.refresh_list, null);
		View loadingView = View.inflate(this, R.layout.loading_bar, null);
		// Order matters: the loading view is child 0 and the content is child 1; ListLoadCallback
		// checks for child 0 to know the list has not been shown yet.
		viewSwitcher.addView(loadingView);
		viewSwitcher.addView(content);
		viewSwitcher.showPrevious();
		pullRefreshListView = (com.solnorix.commons.widget.PullToRefreshListView) content.findViewById(R.id.scroll_down_to_refresh_list_view);
		pullRefreshListView.setSelection(0);
		pullRefreshListView.setCacheColorHint(Color.TRANSPARENT);
		pullRefreshListView.enablePullLoad();
		pullRefreshListView.setRefreshListener(this);
		
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		clearButton =  (Button) findViewById(R.id.btn_clear);
		searchButtonText = (TextView) findViewById(R.id.img_search_button);
		hideButton = (Button) findViewById(R.id.btnHide);
		topButton = (Button) findViewById(R.id.btn_top);
		modelText = (TextView) findViewById(R.id.tvModel);
		lastUpdateTime = DateFormats.MD_TIME_HMS.format(new Date());
		pullRefreshListView.setHeaderText(lastUpdateTime);
	}
	
	/**
	 * 为查询条件添加公共参数：起始标识及每页数量
	 * @param params 查询条件
	 * @return 添加参数后的查询条件
	 */
	private RequestParams applyCommonParams(RequestParams params) {		
		Map<String, Object> map = params.getParams();
		// l carries the newest id already shown so that only newer items come back. Any h left
		// from a loadMore on the same params object is removed so it does not bound this query.
		map.put("l", newestTime);
		map.put("fs", pageSize);
		
		if(map.containsKey("h")){  
			map.remove("h");
		}
		return params;
	}
	
	
	@Override
	protected void initListeners() {
		super.initListeners();
		pullRefreshListView.setOnItemClickListener(new ItemClickListener(this));
		topButton.setOnClickListener(new ScrollToTopClickListener(this));
		pullRefreshListView.setOnScrollListener(new ScrollVisibilityListener(this));
	}
	
	/**
	 * 有新数据到达时更新列表头的最后更新时间
	 */
	static void notifyNewItems(RefreshableListBaseActivity<?> activity) {
		activity.lastUpdateTime = DateFormats.MD_TIME_HMS.format(new Date());
		activity.pullRefreshListView.setHeaderText(activity.lastUpdateTime);
	}

	/**
	 * 清空缓存并停止定时器
	 */
	protected final void stopTimers() {
		cachedItems.clear();
		if (retryTimer != null) {
			retryTimer.cancel();
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}
	/**
	 * 列表数据加载回调
	 */
	private final class ListLoadCallback extends TaskListener.BaseActivityTask {
		/**
		 * Either "doRetrieve", which prepends newer items, or "doGetMore", which appends older
		 * items.
		 */
		private String action;
		private TaskListener<List<T>> delegate;

		public ListLoadCallback(Activity owner, String action, TaskListener<List<T>> delegate) {
			super(owner);
			this.action = action;
			this.delegate = delegate;
		}

		@Override
		public final void onError(ApiResult.Status ex) {
			// Errors go straight to the wrapped listener; list state and the id bounds are left
			// unchanged.
			delegate.onError(ex);
		}

		@Override
		@SuppressWarnings("unchecked")
		public final void onResult(Object result) {
			List<T> list = (List<T>) result;
			
			int size = list.size();
			lastUpdateTime = DateFormats.MD_TIME_HMS.format(new Date());
			pullRefreshListView.setHeaderText(lastUpdateTime);
			if (loadingMore) {
				pullRefreshListView.finishRefresh();
			} else {
				pullRefreshListView.finishLoadMore();
			}
			
			if ("doRetrieve".equalsIgnoreCase(action)) {
				boolean loadMoreFlag = false;
				// Child 0 is the loading view, so this is the first result to arrive: switch to
				// the list, and install a new adapter below in every case.
				if (viewSwitcher.getDisplayedChild() == 0) {
					viewSwitcher.showNext(); // 将切换视图修改为原始列表视图
					loadMoreFlag = true;
				}
				// Newer items go to the front, which keeps items ordered newest first.
				items.addAll(0, list);
				
				// An empty refresh clears both items and the wrapped adapter's data unless
				// loadingMore is set. The cast assumes the list wraps its adapter in a
				// HeaderViewListAdapter, as ListView does when header or footer views are present.
				if (size == 0) {
					Toast.makeText(activity, R.string.not_new_msg, Toast.LENGTH_LONG).show();
					
					if (!loadingMore){ 
						items.clear(); // 清空集合
					}
					SimpleMapAdapter<T> ad = (SimpleMapAdapter<T>) ((HeaderViewListAdapter)pullRefreshListView.getAdapter()).getWrappedAdapter();
					if (!loadingMore){ 
						ad.clear();  // 清空集合
					}
				}
				
				// A short page means no more data: with pageSize 15, a result of 10 hides the
				// footer and a result of 15 shows it.
				if(size < pageSize) {
					pullRefreshListView.setFooterHidden(true);
				} else {
					pullRefreshListView.setFooterHidden(false);
				}
				
				// The adapter is rebuilt from createAdapter on first display or when new items
				// came; an empty refresh after first display keeps the current adapter.
				if (loadMoreFlag) {
					pullRefreshListView.setAdapter(createAdapter());
				} else {
					if (list.size() != 0) {
						pullRefreshListView.setAdapter(createAdapter());
					}
				}
			} else {
				// The size check below sets the footer again, so for an empty page both checks
				// hide it, and for a short page the second check decides.
				if (size == 0) {
					Toast.makeText(activity, R.string.not_found, Toast.LENGTH_LONG).show();
					pullRefreshListView.setFooterHidden(true);
				}else {
					pullRefreshListView.setFooterHidden(false);
				}
				
				if(size < pageSize) {
					pullRefreshListView.setFooterHidden(true);
				} else {
					pullRefreshListView.setFooterHidden(false);
				}
				// Older items are appended both to items and to the adapter, then the view is told
				// to redraw.
				items.addAll(list);
				
				SimpleMapAdapter<T> ad = (SimpleMapAdapter<T>) ((HeaderViewListAdapter) pullRefreshListView.getAdapter()).getWrappedAdapter();
				ad.addItems(list);
				ad.notifyDataSetChanged();
			}
			// Example: items with ids 120, 110 and 95 give newestTime max(current, 120) and
			// oldestTime 95, so newestTime never decreases in this branch.
			if (!items.isEmpty()) {
				long upperId = items.get(0).getId();
				if (upperId > newestTime){
					newestTime = upperId;
				}
				oldestTime = items.get(items.size() - 1).getId();
			} else {
				// With no items, newestTime goes back to 0 only while firstLoad holds; otherwise
				// later refreshes keep asking from the last known id.
				if (firstLoad) {
					newestTime = 0;
				}
				oldestTime = 0;
			}
			
			// The wrapped listener runs last, after items, adapter and id bounds are updated.
			delegate.onResult(list);
		}
	}

}
