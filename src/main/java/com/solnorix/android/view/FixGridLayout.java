package com.solnorix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Flow layout: children go left to right and wrap to a new row when the row width reaches the
 * layout width. onMeasure stores each child's bounds, and onLayout only applies them.
 */
public class FixGridLayout extends LinearLayout {
    Hashtable childBounds;
    int top;
    int right;
    int left;
    int bottom;

    public FixGridLayout(Context context) {
        super(context);
        this.childBounds = new Hashtable();
    }

    /**
     * columns and rows are not used.
     */
    public FixGridLayout(Context context, int columns, int rows) {
        super(context);
        this.childBounds = new Hashtable();
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childBounds = new Hashtable();
    }

    // left edge of the child at childIndex, the positionInRow-th child of its row
    private int computeLeft(int positionInRow, int childIndex) {
        // The left edge is paddingLeft plus the widths of the earlier children in the row. With
        // widths 40 and 60 before it, a child starts at paddingLeft + 100.
        if (positionInRow > 0)
            return computeLeft(positionInRow - 1, childIndex - 1) + getChildAt(childIndex - 1).getMeasuredWidth();
        return getPaddingLeft();
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets a 1x1 size. onMeasure measures every child
        // unspecified, so these sizes do not limit the children.
        return new LinearLayout.LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int index = 0;
        while (index < count) {
            View child = getChildAt(index);
            FixGridLayout.LayoutBounds bounds = (FixGridLayout.LayoutBounds) this.childBounds.get(child);
            if (bounds != null) {
                child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                // A child that the last onMeasure did not record keeps its old position.
                Log.i("MyLayout", "error");
            }
            ++index;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        this.left = 0;
        this.right = 0;
        this.top = 0;
        this.bottom = 0;
        int index = 0;
        int rowStart = 0;
        int previousTop = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int maxBottom = 0;
        while (index < count) {
            View child = getChildAt(index);
            // A spec of 0 is UNSPECIFIED with size 0, so each child takes its natural size
            // whatever the layout width.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int newRowWidth = rowWidth + childWidth;
            FixGridLayout.LayoutBounds bounds = new FixGridLayout.LayoutBounds();
            this.left = computeLeft(index - rowStart, index);
            this.right = (this.left + child.getMeasuredWidth());
            // With >=, a row that exactly fills the width also wraps. The wrapped child starts at
            // paddingLeft, like the first child of the first row.
            if (newRowWidth >= width) {
                // the child does not fit: start a new row with it
                this.left = getPaddingLeft();
                this.right = (this.left + child.getMeasuredWidth());
                // The next row's top is the previous top plus the previous row's tallest child
                // height plus a 5 px gap. For example, top 0 with a 30 px tallest child gives 35.
                this.top = (previousTop + rowHeight + 5);
                rowStart = index;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth = newRowWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            this.bottom = (this.top + child.getMeasuredHeight());
            maxBottom = Math.max(maxBottom, this.bottom);
            previousTop = this.top;
            bounds.left = this.left;
            // The child is placed 3 px below the recorded top while its bottom stays at top plus
            // height. Its laid-out height is therefore 3 px less than measured.
            bounds.top = (this.top + 3);
            bounds.right = this.right;
            bounds.bottom = this.bottom;
            this.childBounds.put(child, bounds);
            ++index;
        }
        // The height is the bottom of the lowest child.
        setMeasuredDimension(width, maxBottom);
    }

    private final class LayoutBounds {
        int left;
        int top;
        int right;
        int bottom;

        private LayoutBounds() {
        }
    }
}
