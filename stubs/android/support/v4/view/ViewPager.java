// Stand-in for the support library's ViewPager (the support library is published only as AARs): a plain container
// view with the page-change listener interface; its child views are the pages, and setCurrentItem shows one of them
// (no scrolling, no adapter).
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the child at {@code item} (clamped to the children present) and hides the others; no children, no-op. */
    public void setCurrentItem(int item) {
        int count = getChildCount();
        if (count <= 0) {
            return;
        }
        int selected = Math.max(0, Math.min(item, count - 1));
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == selected ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
