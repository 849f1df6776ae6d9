/*
 * Text view whose focus query always answers true, so any number of these views on one screen each
 * behave as focused at once.
 */
package com.solnorix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文本控件，为了使TextView滚动，重写isFocused()返回true
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
    }

    @Override
    public boolean isFocused() {
        // Only this query is overridden; the view's real focus in the hierarchy is unchanged.
        return true;
    }
}
