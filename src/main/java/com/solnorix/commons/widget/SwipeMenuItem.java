package com.solnorix.commons.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: title, title colour and size, icon, background and width in pixels.
 */
public class SwipeMenuItem {

    /**
     * Title size in sp set by applyStyle().
     */
    private static final int DEFAULT_TITLE_SIZE = 14;

    private final Context context;
    private String title;
    private int titleColor;
    private int titleSize;
    private Drawable icon;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public final int getTitleSize() {
        return titleSize;
    }

    /**
     * Gives the title the standard menu text size.
     */
    public final void applyStyle() {
        this.titleSize = DEFAULT_TITLE_SIZE;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public final Drawable getBackground() {
        return background;
    }

    public final void setBackground(Drawable background) {
        this.background = background;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
