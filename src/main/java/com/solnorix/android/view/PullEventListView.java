/*
 * List view with pull-down-to-refresh and pull-up-to-load-more. Touch moves stretch a header above
 * the first item or a footer margin below the last item. On release, the list either arms the
 * refreshing or loading state or scrolls the stretch back. It registers itself as its own scroll
 * listener to record the item count and forwards scroll events to a listener set through
 * setOnScrollListener. A Scroller animates the header height or footer margin back, and
 * computeScroll applies each step to whichever one activeIndicator names.
 */
package com.solnorix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlatia.common.R;

public class PullEventListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * -1 means no touch position is stored yet, so the next event takes its own raw y as the
     * start.
     */
    private float lastY = -1; // save event y
    private OnScrollListener userScrollListener;
    private boolean headerEnabled = true;

    // -- header view
    private PullEventListViewHeader header;
    // header view content, use it to calculate the Header's height.
    RelativeLayout headerContent;
    private TextView headerTime;
    /**
     * Set from the header content's height on the first global layout; until then it is 0.
     */
    int headerThreshold; // distance to trigger
    private boolean headerRefreshing = false;

    // -- footer view
    private PullEventListViewFooter footer;
    private boolean footerEnabled = true;
    private boolean footerAdded = false;
    private boolean footerLoading;
    private Scroller scroller; // used for scroll back
    private int activeIndicator; // 0:header 1:footer
    /**
     * Last total count from onScroll, compared with the last visible position to tell when the end
     * of the list is showing.
     */
    private int totalItemCount;

    public PullEventListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews(context);
    }

    public PullEventListView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The decelerating interpolator makes the scroll-back start fast and slow down at the end.
        scroller = new Scroller(context, new DecelerateInterpolator());

        // PullEventListView.super , not us
        super.setOnScrollListener(this);

        // init header view
        header = new PullEventListViewHeader(context);
        headerContent = (RelativeLayout) header
                .findViewById(R.id.pull_event_header_content);
        headerTime = (TextView) header.findViewById(R.id.pull_event_header_time);

        addHeaderView(header);

        // init footer view
        footer = new PullEventListViewFooter(context);

        // init header height
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first call, so the threshold keeps the
                // height measured then and later size changes are not picked up.
                headerThreshold = headerContent.getHeight();
                getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (activeIndicator == 0) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            // Asks for another frame so computeScroll runs again until the scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // send to user's listener
        this.totalItemCount = totalItemCount;
        // The count is recorded before forwarding, so it stays current even with no caller
        // listener.
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An event arriving after a reset without a down event gets a move delta of zero instead
        // of a jump.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moved down since the previous event.
                final float dY = ev.getRawY() - lastY;
                lastY = ev.getRawY();

                // The header branch is checked first, so when both ends are visible, a downward
                // pull or an open header goes to the header. Moves are divided by 1.8 so the
                // header grows slower than the finger: a 90 px drag adds 50 px.
                if (getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || dY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(dY / 1.8f);
                    if (headerEnabled && !headerRefreshing) {
                        // check if state changed
                        if (header.getVisibleHeight() > headerThreshold) {
                            header.setState(1); // ready
                        } else {
                            header.setState(0); // normal
                        }
                    }
                    setSelection(0); // scroll to top each move
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getBottomMargin() > 0 || dY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooterHeight(-dY / 1.8f);
                }
                break;
            // Any action other than down or move, including up and cancel, ends the gesture.
            default:
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (headerEnabled && !headerRefreshing
                            && header.getVisibleHeight() > headerThreshold) {
                        // Refreshing is armed only if the header was pulled past the threshold.
                        // While refreshing, resetHeaderHeight keeps the header open at the
                        // threshold height instead of closing it.
                        headerRefreshing = true;
                        header.setState(2); // refreshing
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // invoke load more.
                    if (footerEnabled && footer.getBottomMargin() > 50
                            && !footerLoading) {
                        // Loading starts only above a 50 px margin, the same limit
                        // updateFooterHeight uses for the ready hint.
                        footerLoading = true;
                        footer.setState(2); // loading
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event also goes to ListView's own handling, so normal scrolling continues during a
        // pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure PullEventListViewFooter is the last footer view, and only
        // add once.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener instead of registering it, so this view stays ListView's
        // only scroll listener and forwards each event.
        userScrollListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // The cast drops the fraction, so a scaled move under 1 px changes nothing. The header
        // clamps a negative height to 0.
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
    }

    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        // refreshing and header isn't shown fully. do nothing.
        if (headerRefreshing && height <= headerThreshold) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (headerRefreshing && height > headerThreshold) {
            finalHeight = headerThreshold;
        }
        activeIndicator = 0;
        // Animates from the current height to finalHeight over 400 ms. For example, at 120 px
        // while refreshing with an 80 px threshold, it scrolls by -40 to end at 80.
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // A negative result is ignored by the footer, so the margin keeps its old value when a
        // push would take it below 0.
        int height = footer.getBottomMargin() + (int) delta;
        if (footerEnabled && !footerLoading) {
            if (height > 50) { // height enough to invoke load more.
                footer.setState(1); // ready
            } else {
                footer.setState(0); // normal
            }
        }
        footer.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footer.getBottomMargin();
        // Only a positive margin starts an animation back to 0; activeIndicator 1 tells
        // computeScroll to feed the footer.
        if (bottomMargin > 0) {
            activeIndicator = 1;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
            invalidate();
        }
    }

}
