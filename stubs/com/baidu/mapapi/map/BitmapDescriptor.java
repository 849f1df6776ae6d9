// Stand-in for the Baidu map SDK: an image for a marker or info window, kept as its source (a drawable resource or
// a view); the stand-in never renders it onto tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BitmapDescriptor {

    /** Size used for hit-testing when the image's size is unknown. */
    static final int DEFAULT_SIZE_PX = 48;

    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** Width and height in pixels of the image, measured from its source. */
    int[] size(Context context) {
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return new int[] { view.getMeasuredWidth(), view.getMeasuredHeight() };
        }
        if (resourceId != 0 && context != null) {
            try {
                Drawable d = context.getResources().getDrawable(resourceId, null);
                if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                    return new int[] { d.getIntrinsicWidth(), d.getIntrinsicHeight() };
                }
            } catch (RuntimeException e) {
                // falls through to the default size
            }
        }
        return new int[] { DEFAULT_SIZE_PX, DEFAULT_SIZE_PX };
    }

    public void recycle() {
    }
}
