/*
 * Frame holding a ViewPager and a row of page indicator images. Selecting a page marks the
 * matching indicator as focused and the rest as unfocused. Touch handling records in touching
 * whether a finger is down, and detaching from the window clears attached. A SlideShowHandler
 * built with this view is also held as a field.
 */
package com.solnorix.android.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solnorix.android.utils.FadeInImageListener;
import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class SlideShowView extends FrameLayout implements
        ViewPager.OnPageChangeListener {
    private DisplayImageOptions displayOptions = WuliuQQApplication.getDisplayOptions();
    private ImageLoadingListener imageListener = new FadeInImageListener();
    private ImageView[] indicators;
    int currentPosition = 0;
    /**
     * Set on down and cleared on up, both in the intercept pass and in this view's own touch
     * handling.
     */
    boolean touching = false;
    /**
     * Starts true and becomes false on detach; onAttachedToWindow does not set it back.
     */
    boolean attached = true;
    ViewPager viewPager;
    private List<ImageView> pageViews;
    private Handler handler = new SlideShowHandler(this);

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this view as parent and attached, so the layout's children become this
        // frame's children and the pager lookup below finds them.
        LayoutInflater.from(context).inflate(R.layout.slideshow, this, true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        pageViews = new ArrayList<ImageView>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 0 and 1 are the values of MotionEvent.ACTION_DOWN and ACTION_UP.
        if (action == 0) {
            touching = true;
        } else if (1 == action) {
            touching = false;
        }
        // The event is only observed here; interception follows FrameLayout's default.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps a position past the page count back into range: position 7 with 3 pages
        // selects indicator 1. It needs a non-empty page list and the indicators array set before
        // any page is selected.
        int i = position % this.pageViews.size();
        for (int j = 0; j < indicators.length; j++) {
            if (j == i) {
                indicators[j].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[j].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked here, so a cancelled gesture leaves touching as it was.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            touching = false;
        }
        return super.onTouchEvent(event);
    }
}
