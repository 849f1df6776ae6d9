package com.solnorix.swipemenulistview;

import java.util.HashMap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


/**
 * Swipe-menu list with pull-to-refresh and load-more, plus paging: it hands out the page
 * parameters of the next request ("pn" = page number from 1, "ps" = page size) and counts the
 * pages loaded. The short names a(..), c(..), d(), f() are the same operations.
 */
public class SwipeMenuListView extends com.solnorix.commons.widget.SwipeMenuListView {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private PagingConfig pagingConfig;
    /** Pages loaded so far; the next page to ask for is one more. */
    private int loadedPages;

    private com.solnorix.commons.widget.PullEventListener refreshListener;
    private com.solnorix.commons.widget.OnRefreshListener loadMoreListener;
    private OnLoadMoreListener pageListener;
    /** Set while startLoadMore shows the loading footer, so no listener is told. */
    private boolean quietLoadMore;

    private FrameLayout noDataHolder;
    private TextView noDataText;

    public SwipeMenuListView(Context context) {
        super(context);
        bindPullListener();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindPullListener();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindPullListener();
    }

    private void bindPullListener() {
        setPullListener(new PullBridge());
    }

    /** Passes the base list's pull events on to the listeners set here. */
    private final class PullBridge implements com.solnorix.commons.widget.SwipeMenuListView.PullEventListener {
        @Override
        public void onLoadMore() {
            if (quietLoadMore) {
                return;
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            if (pageListener != null) {
                pageListener.onLoadMore();
            }
        }

        @Override
        public void onRefresh() {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    public void setPagingConfig(PagingConfig config) {
        this.pagingConfig = config;
    }

    public void a(e config) {
        setPagingConfig(config);
    }

    private int pageSize() {
        return pagingConfig != null ? pagingConfig.getPageSize() : DEFAULT_PAGE_SIZE;
    }

    public void setOnRefreshListener(com.solnorix.commons.widget.PullEventListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(com.solnorix.commons.widget.OnRefreshListener listener) {
        this.loadMoreListener = listener;
    }

    public void a(OnLoadMoreListener listener) {
        this.pageListener = listener;
    }

    /** Page parameters of the next request: page 1 for a first page, else the page after the last loaded. */
    public HashMap<String, Object> getPageParams(boolean firstPage) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pn", firstPage ? 1 : loadedPages + 1);
        params.put("ps", pageSize());
        return params;
    }

    public HashMap<String, Object> a(boolean firstPage) {
        return getPageParams(firstPage);
    }

    /**
     * Records a loaded page of count rows. Returns false when there are no more pages (the page
     * held fewer rows than the page size).
     */
    public boolean onLoadFinished(int count, boolean firstPage) {
        if (firstPage) {
            loadedPages = count > 0 ? 1 : 0;
        } else if (count > 0) {
            loadedPages++;
        }
        if (count > 0) {
            showNoData(null);
        }
        return count >= pageSize();
    }

    public boolean a(int count, boolean firstPage) {
        return onLoadFinished(count, firstPage);
    }

    /** Forgets the pages loaded, so the next request starts at page 1. */
    public void resetPaging() {
        loadedPages = 0;
    }

    public void setPullLoadEnable(boolean enable) {
        setLoadMoreEnabled(enable);
    }

    public void c(boolean enable) {
        setPullLoadEnable(enable);
    }

    public void setPullRefreshEnable(boolean enable) {
        setHeaderVisible(enable);
    }

    /** Shows the refreshing header without telling the refresh listener. */
    public void startRefreshing() {
        triggerRefresh();
    }

    /** Shows the loading footer without telling the load-more listeners. */
    public void startLoadMore() {
        quietLoadMore = true;
        try {
            triggerLoadMore();
        } finally {
            quietLoadMore = false;
        }
    }

    public void d() {
        stopRefresh();
    }

    public void f() {
        stopLoading();
    }

    /** Shows text as the list's no-data message. */
    public void a(String text) {
        showNoData(text);
    }

    /** Shows the no-data message, or hides it for null. */
    private void showNoData(String text) {
        if (noDataHolder == null) {
            if (text == null) {
                return;
            }
            noDataHolder = new FrameLayout(getContext());
            noDataText = new TextView(getContext());
            noDataText.setGravity(Gravity.CENTER);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            noDataText.setPadding(padding, padding, padding, padding);
            noDataHolder.addView(noDataText, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            addHeaderView(noDataHolder, null, false);
        }
        if (text == null) {
            noDataText.setVisibility(View.GONE);
        } else {
            noDataText.setText(text);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
