/*
 * Maps the repeat spinner of PostFreightMessageActivity to a repeatInterval string and keeps
 * repeatTimesSpinner consistent with that choice.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.region.CallerContext;

final class FreightTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final PostFreightMessageActivity activity;

    FreightTypeSelectedListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        activity = postFreightMessageActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        if (pos > 0) {
            // The intervals come from the service info as one pipe-separated string. Spinner
            // position n reads entry n - 1 because position 0 has no entry, so with "a|b|c"
            // position 2 yields "b".
            this.activity.repeatInterval = CallerContext.getServiceInfo().getRepeatIntervals().split("\\|")[pos - 1];
        } else {
            // Position 0 stores "0" and skips markSubmitted.
            this.activity.repeatInterval = "0";
        }
        if (pos > 0) {
            this.activity.markSubmitted();
        }
        // Position 0 resets repeatTimesSpinner to 0. Any other choice moves it to 1 only while it
        // still sits at 0, which keeps a count already chosen.
        if (pos == 0) {
            this.activity.repeatTimesSpinner.setSelection(pos);
        } else if (this.activity.repeatTimesSpinner.getSelectedItemPosition() == 0) {
            this.activity.repeatTimesSpinner.setSelection(1);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
