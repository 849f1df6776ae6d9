package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.region.CallerContext;

/**
 * 重复发布周期选择事件。
 */
final class RegionItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final PostFreightMessageActivity activity;

    RegionItemSelectedListener(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 stores "0"; position n takes option n-1, e.g. "1|3|7" at position 2 gives
        // "3". A position past the options throws. The pipe is escaped because split takes a regex.
        if (position > 0) {
            this.activity.repeatCount = CallerContext.getServiceInfo().getRepeatTimes()
                    .split("\\|")[position - 1];
        } else {
            this.activity.repeatCount = "0";
        }

        // Position 3 skips markSubmitted.
        if (position != 3) {
            activity.markSubmitted();
        }
        if (position == 0) {
            this.activity.repeatIntervalSpinner.setSelection(position);
        } else {
            // The saved index is applied only when it is below noRepeatInterval's length.
            if (this.activity.repeatIntervalIndex < this.activity.noRepeatInterval.length) {
                this.activity.repeatIntervalSpinner.setSelection(this.activity.repeatIntervalIndex);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
