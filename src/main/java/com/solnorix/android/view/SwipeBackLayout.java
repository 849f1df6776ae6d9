package com.solnorix.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Root layout that lets the user close its activity by dragging the screen to the right.
 * attachToActivity moves the decor view's content into this layout; a horizontal drag to the
 * right slides that content along with the finger, and releasing it past a third of the width
 * slides it out and finishes the activity, otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity activity;
    private View content;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Puts the activity's current decor content inside this layout and this layout into the
     * decor view.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Only a rightward move that is mostly horizontal starts a drag.
                if (dx > touchSlop && Math.abs(dy) < dx) {
                    dragging = true;
                    lastX = event.getRawX();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                int scrollX = content.getScrollX() - (int) (x - lastX);
                // The content never moves left of its resting place.
                content.scrollTo(Math.min(0, scrollX), 0);
                lastX = x;
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (-content.getScrollX() > getWidth() / 3) {
                    slideOut();
                } else {
                    slideBack();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void slideOut() {
        finishing = true;
        int scrollX = content.getScrollX();
        scroller.startScroll(scrollX, 0, -(getWidth() + scrollX), 0, Math.abs(getWidth() + scrollX));
        postInvalidate();
    }

    private void slideBack() {
        int scrollX = content.getScrollX();
        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (content != null && scroller.computeScrollOffset()) {
            content.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && finishing) {
                finishing = false;
                activity.finish();
                // The content has already slid away, so no closing animation.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
