/*
 * A list view that combines swipe-to-open row menus with pull-down refresh and pull-up load-more.
 * onTouchEvent is the hub. It tracks the raw Y of each move to grow the header height or the
 * footer's bottom margin, and it decides per gesture whether the motion is a horizontal row swipe
 * or a vertical scroll. On release, a pull past headerHeight, or a footer margin above 50, fires
 * the PullEventListener. A shared Scroller then animates the header or the footer back, and
 * scrollTarget picks which one computeScroll drives. Adapters are wrapped in SwipeMenuAdapter, and
 * scroll events are relayed to any outside listener.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlatia.common.R;

public class SwipeMenuListView extends ListView implements AbsListView.OnScrollListener {

    // touch mode
    private static final int TOUCH_MODE_NONE = 0;
    /**
     * This mode is set when horizontal movement passes its threshold first. Later events then go
     * to the row instead of scrolling the list.
     */
    private static final int TOUCH_MODE_X = 1;
    private static final int TOUCH_MODE_Y = 2;
    // max move in Y dimension
    private int maxVerticalMove = 5;
    // max move in x dimension
    private int maxHorizontalMove = 3;
    /**
     * Shared by the header and footer animations; scrollTarget tells computeScroll which of the
     * two receives the current value.
     */
    private Scroller scroller;
    private PullEventListener pullListener;
    private float downX;
    private float downY;
    private int touchMode;

    /**
     * The position under the last down event. A new down on the same position while that row's
     * menu is open keeps driving that row.
     */
    private int touchedPosition;
    private boolean swipeEnabled = true;

    /**
     * The row whose menu is being swiped or is open. It is cleared when the menu closes or when a
     * touch lands on another row while it is open.
     */
    SwipeMenuLayout swipeMenuItem;
    OnMenuItemClickListener menuItemClickListener;
    private Interpolator interpolator;
    private AbsListView.OnScrollListener scrollListener;
    SwipeMenuCreator menuCallback;


    // refresh data
    private float lastRawY = -1;
    private PullEventListViewHeader header;

    /**
     * 0 makes the Scroller drive the header's visible height; 1 makes it drive the footer's bottom
     * margin.
     */
    private int scrollTarget;
    private Interpolator scrollInterpolator;
    /**
     * When false, the header content is hidden and pulls no longer start a refresh, although the
     * header still stretches.
     */
    private boolean headerVisible = true;

    private boolean refreshing = false;
    private boolean loadMoreEnabled = true;

    RelativeLayout headerContent;
    private TextView headerText;
    /**
     * Threshold in pixels. A pull that makes the header taller than this arms a refresh, and a
     * refreshing header comes to rest at this height.
     */
    int headerHeight;
    private PullEventListViewFooter footer;
    private boolean loading;
    private boolean footerAdded = false;
    /**
     * The latest total from onScroll, used to tell when the last row is visible.
     */
    private int totalItemCount;

    /**
     * This flag also gates adding the footer in setAdapter. Calling disableHeader before
     * setAdapter therefore leaves the footer out as well.
     */
    private boolean headerAttached = true;

    /**
     * listener to determine if you have reached the end of the ListView,
     * and the time when to initiate a data refresh.
     */
    public interface PullEventListener {
        public void onLoadMore();

        public void onRefresh();
    }

    /**
     * Listener used to handle the result of clicking.
     */
    public interface OnMenuItemClickListener {
        /**
         * Handle the result of clicking on the menu's items.
         *
         * @param position the position when clicking
         * @param menu     the menu getting clicked
         * @param index    item's index in the menu's displaying list
         */
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * For example, 5 dp on a display with density 2 becomes 10 px. The cast drops any fractional
     * part.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }


    public SwipeMenuListView(Context context) {
        super(context);
        init(context);
        // The field defaults are dp values, converted to pixels here once per construction.
        maxHorizontalMove = dpToPx(maxHorizontalMove);
        maxVerticalMove = dpToPx(maxVerticalMove);
        touchMode = TOUCH_MODE_NONE;
    }


    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        maxHorizontalMove = dpToPx(maxHorizontalMove);
        maxVerticalMove = dpToPx(maxVerticalMove);
    }


    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        maxHorizontalMove = dpToPx(maxHorizontalMove);
        maxVerticalMove = dpToPx(maxVerticalMove);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // The super setter receives this list, so scroll totals are always tracked. The overridden
        // setOnScrollListener only records an outside listener to forward events to.
        super.setOnScrollListener(this);
        // init header View
        header = new PullEventListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.pull_header_content);
        headerText = (TextView) header.findViewById(R.id.pull_header_text);
        // headerAttached is still true at this point, so the header is always added during
        // construction; disableHeader removes it later.
        if (headerAttached) {
            addHeaderView(header);
        }
        // init footer View
        footer = new PullEventListViewFooter(context);
        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(new SwipeHeaderHeightListener(this));
    }

    /**
     * Animates the header from its current height over 400 ms. The target is 0, or headerHeight
     * while refreshing. Example: refreshing with headerHeight 100 and the header at 160, it
     * scrolls by -60 to 100; when not refreshing, it scrolls from 160 to 0.
     */
    private void animateToRest() {
        final int topMargin = header.getHeaderHeight();
        // refreshing but header not pulled past its height: nothing to do
        if (refreshing && topMargin <= headerHeight) {
            return;
        }
        int top = 0;
        if (refreshing && topMargin > headerHeight) {
            top = headerHeight;
        }
        // Points computeScroll at the header; the invalidate call then starts the animation
        // frames.
        scrollTarget = 0;
        scroller.startScroll(0, topMargin, 0, top - topMargin, 400);
        invalidate();
    }

    /**
     * The loading flag makes repeated triggers do nothing until stopLoading or
     * setLoadMoreEnabled(true) clears it.
     */
    protected final void triggerLoadMore() {
        if (!loading) {
            loading = true;
            footer.setFooterState(2);// loading more
            if (pullListener != null) {
                pullListener.onLoadMore();
            }
        }
    }

    public final void disableHeader() {
        headerAttached = false;
        removeHeaderView(header);
    }

    public final void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public final void setPullListener(PullEventListener listener) {
        pullListener = listener;
    }

    public final void setMenuCallback(SwipeMenuCreator callback) {
        menuCallback = callback;
    }

    public final void setHeaderText(String text) {
        headerText.setText(text);
    }

    public final void setHeaderVisible(boolean visible) {
        headerVisible = visible;
        if (headerVisible == false) {
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }


    public final void triggerRefresh() {
        // Shows the header at a fixed 90 px, with no animation and without calling onRefresh.
        // stopRefresh later animates it back.
        header.setVisibleHeight(90);
        refreshing = true;
        header.setState(2);// refreshing
        invalidate();
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Disabling hides the footer and removes its click listener. Enabling also clears any
        // pending loading flag and resets the footer state to 0.
        if (!loadMoreEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loading = false;
            footer.show();
            footer.setFooterState(0);
            footer.setOnClickListener(new SwipeFooterClickListener(this));
        }
    }

    public final void stopRefresh() {
        // refreshing is cleared first, so animateToRest scrolls the header all the way down to 0.
        refreshing = false;
        animateToRest();
    }


    public final void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }


    @Override public void computeScroll() {
        // Each frame applies the scroller's current Y to the chosen target. It keeps scheduling
        // frames until the scroll finishes.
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


    public final void stopLoading() {
        // The footer is reset only if a load was in progress.
        if (loading) {
            loading = false;
            footer.setFooterState(0);
        }
    }


    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Stored before forwarding, so the release handling can compare it with
        // getLastVisiblePosition.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {

        boolean superTouch = true;

        // -1 means there is no previous Y, for example when a gesture's first event is not a down.
        // The first delta is then 0.
        if (lastRawY == -1) {
            lastRawY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = ev.getRawY();
                if (swipeEnabled) {
                    downX = ev.getX();
                    downY = ev.getY();
                    touchMode = TOUCH_MODE_NONE;

                    int oldPos = touchedPosition;
                    touchedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());

                    // Touching the same row whose menu is open hands the gesture to that menu at
                    // once, skipping the list's own handling.
                    if (touchedPosition == oldPos && swipeMenuItem != null && swipeMenuItem.isOpen()) {
                        touchMode = TOUCH_MODE_X;
                        swipeMenuItem.onSwipe(ev);
                        return true;
                    }

                    // The child index is relative to the first visible position. A touch outside
                    // any row yields no child.
                    View view = getChildAt(touchedPosition - getFirstVisiblePosition());

                    // Touching another row while a menu is open closes that menu, and the list
                    // then handles the touch normally.
                    if (swipeMenuItem != null && swipeMenuItem.isOpen()) {
                        swipeMenuItem.smoothCloseMenu();
                        swipeMenuItem = null;
                        return super.onTouchEvent(ev);
                    }

                    if (view instanceof SwipeMenuLayout) {
                        swipeMenuItem = (SwipeMenuLayout) view;
                    }

                    if (swipeMenuItem != null) {
                        swipeMenuItem.onSwipe(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipeEnabled) {
                    // A horizontal swipe ends by letting the row settle open or closed. The list's
                    // own gesture is then cancelled, so no item click fires.
                    if (touchMode == TOUCH_MODE_X) {
                        if (swipeMenuItem != null) {
                            swipeMenuItem.onSwipe(ev);
                            // A row that settled closed is forgotten, so the next down starts
                            // fresh.
                            if (!swipeMenuItem.isOpen()) {
                                touchedPosition = -1;
                                swipeMenuItem = null;
                            }
                        }
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    }
                }
            // ACTION_UP falls through to here when no horizontal swipe was in progress, and so do
            // cancel and every other action.
            default:
                // reset
                lastRawY = -1;
                // At the top of the list, a header pulled past headerHeight starts a refresh. The
                // header then animates back to headerHeight, or to 0 when no refresh is running.
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (headerVisible &&
                        (!refreshing && header.getHeaderHeight() > headerHeight)) {
                        refreshing = true;
                        header.setState(2);// refreshing
                        if (pullListener != null) {
                            pullListener.onRefresh();
                        }
                    }
                    animateToRest();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (loadMoreEnabled &&
                        footer.getBottomMargin() > 50) {
                        triggerLoadMore();
                    }
                    // The footer margin is animated back to 0 over 400 ms whether or not a load
                    // started, with scrollTarget set to the footer.
                    int bottomMargin = footer.getBottomMargin();
                    if (bottomMargin > 0) {
                        scrollTarget = 1;
                        scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used for the pull delta, so the list's own scrolling
                // does not affect it.
                float deltaY = ev.getRawY() - lastRawY;
                lastRawY = ev.getRawY();
                if (getFirstVisiblePosition() == 0 &&
                    (header.getHeaderHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    float f = deltaY / 1.8f;
                    // The pull is damped by a factor of 1.8, so dragging 90 px down adds 50 px of
                    // header height.
                    header.setVisibleHeight((int) f + header.getHeaderHeight());
                    if (headerVisible) {
                        if (!refreshing) {
                            if (header.getHeaderHeight() > headerHeight) {
                                header.setState(1);// ready to refresh
                            } else {
                                header.setState(0);// normal
                            }
                        }
                    }
                    // Keeps the list at its first row while the header is stretched.
                    setSelection(0);
                } else if (getLastVisiblePosition() == totalItemCount - 1 &&
                           (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    float v = -deltaY / 1.8f;
                    // Pulling up grows the margin by the damped distance; for example, 36 px up
                    // adds 20 px. Past 50, the footer shows its ready state.
                    int bottomMargin = (int) v + footer.getBottomMargin();
                    if (loadMoreEnabled && !loading) {
                        if (bottomMargin > 50) {
                            footer.setFooterState(1);
                        } else {
                            footer.setFooterState(0);
                        }
                    }
                    footer.setBottomMargin(bottomMargin);
                }

                // decide between horizontal swipe and vertical scroll
                if (swipeEnabled) {
                    // Distances are measured from the down point in view coordinates, not raw
                    // coordinates.
                    float dY = Math.abs(ev.getY() - downY);
                    float dX = Math.abs(ev.getX() - downX);

                    if (touchMode == TOUCH_MODE_X) {
                        if (swipeMenuItem != null) {
                            swipeMenuItem.onSwipe(ev);
                        }
                        // Clearing the selector state removes any pressed highlight during a
                        // swipe. The cancel that follows stops the list from scrolling or
                        // clicking.
                        getSelector().setState(new int[]{0});
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(ev);
                        return true;
                    } else if (touchMode == TOUCH_MODE_NONE) {
                        // Vertical movement wins when both thresholds are passed, because it is
                        // checked first. The mode then stays fixed until the next down.
                        if (Math.abs(dY) > maxVerticalMove) {
                            touchMode = TOUCH_MODE_Y;
                        } else if (dX > maxHorizontalMove) {
                            touchMode = TOUCH_MODE_X;
                        }
                    }
                }
                break;
        }
        // Every event not returned early above reaches the list's normal handling, including the
        // header and footer pulls.
        superTouch = super.onTouchEvent(ev);
        return superTouch;
    }

    public final Interpolator getInterpolator() {
        return interpolator;
    }

    @Override public void setAdapter(ListAdapter adapter) {
        // The footer is added only on the first setAdapter call, and only while the header is
        // still attached.
        if (!footerAdded) {
            footerAdded = true;
            if (headerAttached) {
                addFooterView(footer);
            }
        }
        // Every adapter that is set is wrapped in a SwipeMenuAdapter together with this list.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }

    @Override public void setOnScrollListener(AbsListView.OnScrollListener left) {
        // The listener is stored for forwarding and does not replace the list's own scroll
        // handling.
        scrollListener = left;
    }


    public final Interpolator getScrollInterpolator() {
        return scrollInterpolator;
    }
}
