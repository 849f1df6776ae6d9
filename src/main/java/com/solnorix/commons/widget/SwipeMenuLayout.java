package com.solnorix.commons.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One SwipeMenuListView row: the adapter's row view with the swipe menu to its right. Swiping left
 * slides the row over and uncovers the menu; on release the menu opens fully if more than half of
 * it shows, else it closes.
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;
    private static final int ANIMATION_MILLIS = 350;

    private View contentView;
    private final SwipeMenuView menuView;
    private final Scroller scroller;
    private int state = STATE_CLOSE;
    private int downX;
    /**
     * How far the row is slid left, from 0 (closed) to the menu width (open).
     */
    private int offset;

    SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator interpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.layout = this;
        scroller = interpolator != null
                ? new Scroller(getContext(), interpolator) : new Scroller(getContext());
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    final View getContentView() {
        return contentView;
    }

    /**
     * Puts the row view the adapter returned in place of the old one, when it is a new view.
     */
    final void setContentView(View view) {
        if (view != contentView) {
            removeView(contentView);
            contentView = view;
            addView(contentView, 0);
        }
    }

    final void setPosition(int position) {
        menuView.position = position;
    }

    public final boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * Follows one touch event of a horizontal swipe, in the list's coordinates.
     */
    public final boolean onSwipe(MotionEvent event) {
        int menuWidth = menuView.getMenuWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = downX - (int) event.getX();
                if (state == STATE_OPEN) {
                    distance += menuWidth;
                }
                slideTo(Math.max(0, Math.min(distance, menuWidth)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (menuWidth > 0 && offset > menuWidth / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public final void smoothOpenMenu() {
        state = STATE_OPEN;
        scroller.startScroll(offset, 0, menuView.getMenuWidth() - offset, 0, ANIMATION_MILLIS);
        postInvalidate();
    }

    public final void smoothCloseMenu() {
        state = STATE_CLOSE;
        scroller.startScroll(offset, 0, -offset, 0, ANIMATION_MILLIS);
        postInvalidate();
    }

    /**
     * Closes at once, without animation (used when the row view is recycled).
     */
    final void closeMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        state = STATE_CLOSE;
        slideTo(0);
    }

    private void slideTo(int x) {
        offset = x;
        int width = getWidth();
        contentView.layout(-offset, contentView.getTop(), width - offset,
                contentView.getTop() + contentView.getMeasuredHeight());
        menuView.layout(width - offset, menuView.getTop(),
                width - offset + menuView.getMeasuredWidth(), menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            slideTo(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu is as tall as the row and as wide as its buttons.
        menuView.measure(MeasureSpec.makeMeasureSpec(menuView.getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        contentView.layout(-offset, 0, width - offset, contentView.getMeasuredHeight());
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
    }
}
