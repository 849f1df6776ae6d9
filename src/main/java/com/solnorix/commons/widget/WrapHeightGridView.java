/*
 * A grid view that measures with an AT_MOST height far larger than any screen, so it reports the
 * full height of all its rows instead of scrolling.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {


    public WrapHeightGridView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView(Context context) {
        super(context);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MAX_VALUE is shifted right by two so the size fits in the bits a MeasureSpec keeps for
        // size; the top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
