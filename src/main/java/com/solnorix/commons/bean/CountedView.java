package com.solnorix.commons.bean;

import android.widget.TextView;

/**
 * A text view showing a picked region or value, with the id of the pick.
 */
public class CountedView {

    private final TextView textView;
    private long selectedId;

    public CountedView(TextView textView, long selectedId) {
        this.textView = textView;
        this.selectedId = selectedId;
    }

    public TextView getTextView() {
        return textView;
    }

    public long getSelectedId() {
        return selectedId;
    }

    /**
     * Same as getSelectedId().
     */
    public long getValue() {
        return selectedId;
    }

    public void setSelectedRegionId(long selectedId) {
        this.selectedId = selectedId;
    }
}
