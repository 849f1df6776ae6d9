/*
 * A ListView that turns vertical drags at either end into pull-to-refresh and pull-to-load-more
 * gestures. While the top item shows, onTouchEvent grows the header's visible height, and while
 * the last item shows it grows the footer's bottom margin, updating their states as a threshold is
 * crossed. On release it starts a refresh or load if past the threshold, then animates the header
 * or footer back with the shared Scroller that computeScroll applies frame by frame. Callers must
 * call finishRefresh or finishLoadMore to clear the busy flags.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.solnorix.commons.R;

/**
 * 可下拉刷新、上拉加载更多的ListView
 */
public class PullToRefreshListView extends ListView implements
        AbsListView.OnScrollListener {

    // 滚动参数
    private float lastY = -1;
    /**
     * 目标值，它只能是 0 和 1 ，下拉的时候他是0，上拉加载更多的时候，它是1
     */
    private int scrollTarget;

    // 添加滚动监听器
    private AbsListView.OnScrollListener scrollListener;
    private OnRefreshListener refreshListener;

    // 标记当前是否处于刷新中和加载更多中
    private boolean refreshing = false;
    private boolean loadingMore;

    private Scroller scroller;
    /**
     * 是否可以下拉刷新
     */
    private boolean pullRefreshEnabled = true;
    /**
     * 是否可以上拉加载更多
     */
    private boolean pullLoadEnabled;

    /**
     * This is the last total reported by onScroll, header and footer included. The touch handler
     * compares it with the last visible position to tell when the list end is on screen.
     */
    private int totalItemCount;

    /**
     * 底部栏是否已经被加入到当前控件中
     */
    private boolean footerAdded = false;
    private boolean footerShown = true;
    /**
     * 顶部布局
     */
    private RefreshListViewHeader header;
    /**
     * 顶部布局中的文本
     */
    private TextView headerText;
    /**
     * 顶部布局中的内容部分
     */
    RelativeLayout headerContent;
    /**
     * 底部布局
     */
    private RefreshListViewFooter footer;
    /**
     * Threshold in pixels: a header pulled taller than this is ready to refresh, and while
     * refreshing it settles back to exactly this height.
     */
    int headerHeight;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The view registers itself with the superclass because the setOnScrollListener override
        // below only stores the caller's listener. This keeps onScroll running, so totalItemCount
        // stays current and the caller still receives every event.
        super.setOnScrollListener(this);

        // init header view
        header = new RefreshListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.refresh_header_content);
        headerText = (TextView) header.findViewById(R.id.refresh_header_text);
        addHeaderView(header);

        // init footer view
        footer = new RefreshListViewFooter(context);

        // init header height
        // 添加布局渲染监听器
        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
    }

    /**
     * 开启上拉加载更多
     */
    public final void enablePullLoad() {
        pullLoadEnabled = true;

        if (!pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            // Enabling resets loadingMore, puts the footer in state 0 and routes footer clicks to
            // RefreshClickListener.
            loadingMore = false;
            footer.show();
            footer.setState(0);
            footer.setOnClickListener(new RefreshClickListener(this));
        }
    }

    /**
     * 设置刷新和加载更多的监听器
     */
    public final void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 设置头部栏上的文本
     */
    public final void setHeaderText(String headerText) {
        this.headerText.setText(headerText);
    }

    /**
     * 是否隐藏底部栏
     */
    public final void setFooterHidden(boolean footerHidden) {
        footerShown = !footerHidden;
        if (footer != null) {
            if (footerHidden) {
                footer.hide();
            } else {
                footer.show();
            }
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public final void finishRefresh() {
        // This only acts while a refresh is running. Because refreshing is cleared first, the
        // header scrolls all the way back to hidden.
        if (refreshing == true) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * 结束加载更多
     */
    public final void finishLoadMore() {
        if (loadingMore == true) {
            loadingMore = false;
            footer.setState(0);
        }
    }

    /**
     * Animates the header from its current height over 400 ms. A hidden header stays put. While
     * refreshing, a header at or below headerHeight is left alone and a taller one settles to
     * headerHeight; otherwise it goes to 0. For example, height 300 with headerHeight 200 while
     * refreshing scrolls from 300 by -100.
     */
    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        if (height == 0) // not visible.
        {
            return;
        }
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerHeight) {
            return;
        }
        int destHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headerHeight) {
            destHeight = headerHeight;
        }
        // scrollTarget 0 makes computeScroll apply the scroller's values to the header rather than
        // the footer.
        scrollTarget = 0;
        scroller.startScroll(0, height, 0, destHeight - height, 400);
        invalidate();
    }

    /**
     * 开始上拉加载更多
     */
    final void startLoadMore() {
        // The flag is set before the callback, so drags during the load leave the footer state
        // alone.
        loadingMore = true;
        footer.setState(2);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame writes its current y to whichever view scrollTarget
        // names and asks for another frame. Once it finishes, nothing more is posted.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        // send to user's listener
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // lastY is -1 after each gesture ends. If a move arrives without a preceding down, this
        // seeds it, so that first delta is 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // the first item is showing, header has shown or pull down.
            if (getFirstVisiblePosition() == 0
                    && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                // invoke refresh
                float headerMovY = deltaY / 1.8f;
                // Dividing by 1.8 makes the header grow slower than the finger, so a 90 px drag
                // adds 50 px.
                header.setVisibleHeight((int) headerMovY
                        + header.getVisibleHeight());

                if (pullRefreshEnabled && !refreshing) {
                    // States change only while refresh is enabled and idle, so a refresh in
                    // progress keeps the header's refreshing state.
                    if (header.getVisibleHeight() > headerHeight) {
                        header.setState(1);
                    } else {
                        header.setState(0);
                    }
                }

                // 这段代码，保证了下拉以后不能滚动。
                setSelection(0);
            }

            // 最后一个可见，加载更多
            else if (getLastVisiblePosition() == totalItemCount - 1
                    && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                // An upward drag gives a negative deltaY, so it is negated: a 90 px upward pull
                // adds 50 px of margin. A margin over 50 marks release-to-load.
                float footerMovYDis = -deltaY / 1.8f;
                int newFooterBottomMargin = (int) footerMovYDis
                        + footer.getBottomMargin();
                if (pullLoadEnabled && !loadingMore) {
                    if (newFooterBottomMargin > 50) // more than 50 and
                    // release to load more.
                    {
                        footer.setState(1);
                    } else {
                        footer.setState(0);
                    }
                }
                footer.setBottomMargin(newFooterBottomMargin);
            }
            break;
        default:
            // Any action other than down and move, such as up or cancel, ends the gesture. lastY
            // is cleared and the release thresholds are checked.
            lastY = -1; // reset
            if (getFirstVisiblePosition() == 0) {
                // invoke refresh
                if (pullRefreshEnabled
                        && header.getVisibleHeight() > headerHeight) {
                    // refreshing is set before resetHeaderHeight runs, so the header settles at
                    // headerHeight instead of hiding.
                    refreshing = true;
                    header.setState(2);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                resetHeaderHeight();
            }

            if (getLastVisiblePosition() == totalItemCount - 1) {
                // invoke load more.
                if (pullLoadEnabled && footer.getBottomMargin() > 50) {
                    startLoadMore();
                }

                // The footer margin is scrolled back to 0 whether or not a load started.
                // scrollTarget 1 routes computeScroll to the footer.
                int footerBottomMargin = footer.getBottomMargin();
                if (footerBottomMargin > 0) {
                    scrollTarget = 1; // bottom position
                    scroller.startScroll(0, footerBottomMargin, 0, -footerBottomMargin, 400);
                    invalidate();
                }
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 确保尾部栏只被添加一次
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * 刷新和加载更多的监听器
     */
    public interface OnRefreshListener {

        /**
         * 下拉刷新监听
         */
        void onRefresh();

        /**
         * 上拉加载更多
         */
        void onLoadMore();
    }
}

