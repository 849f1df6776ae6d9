// Stand-in for the Baidu map SDK: the map view. Draws no tiles, markers or lines (a blank area); shows the map's
// info window as a child view placed at its point; turns a tap into a marker or map click (BaiduMap.onTap); tells
// its BaiduMap once it is laid out with a size in a window that has focus (the map loads once it is shown to the
// user), so the map-loaded callback fires once.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private View infoWindowView;
    private InfoWindow shownWindow;
    private float downX, downY;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        map = new BaiduMap(this);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return destroyed ? null : map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    void showInfoWindowView(final InfoWindow window) {
        View child;
        if (window.view != null) {
            child = window.view;
        } else {
            // An image-based window: its source is shown, and a tap anywhere on it goes to the window's listener.
            FrameLayout frame = new FrameLayout(getContext()) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return true;
                }
            };
            if (window.bitmap != null && window.bitmap.view != null) {
                detach(window.bitmap.view);
                frame.addView(window.bitmap.view);
            } else if (window.bitmap != null && window.bitmap.resourceId != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(window.bitmap.resourceId);
                frame.addView(image);
            }
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (window.listener != null) {
                        window.listener.onInfoWindowClick();
                    }
                }
            });
            child = frame;
        }
        detach(child);
        shownWindow = window;
        infoWindowView = child;
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void removeInfoWindowView() {
        if (infoWindowView != null) {
            View old = infoWindowView;
            infoWindowView = null;
            boolean wrapped = shownWindow != null && shownWindow.view == null;
            removeView(old);
            if (wrapped) {
                // frees the window's source view for a later window
                ((FrameLayout) old).removeAllViews();
            }
            shownWindow = null;
        }
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0 && hasWindowFocus()) {
            map.onFirstLayout();
        }
        if (infoWindowView != null && shownWindow != null && shownWindow.position != null) {
            Projection projection = map.getProjection();
            if (projection != null) {
                Point p = projection.toScreenLocation(shownWindow.position);
                int w = infoWindowView.getMeasuredWidth();
                int h = infoWindowView.getMeasuredHeight();
                int l = p.x - w / 2;
                int b = p.y + shownWindow.yOffset;
                infoWindowView.layout(l, b - h, l + w, b);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && getWidth() > 0 && getHeight() > 0) {
            map.onFirstLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.onTap((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
