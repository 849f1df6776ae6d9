/*
 * Keeps waybillNoHead on the edit screen in step with the spinner's current position.
 */
package com.solnorix.android.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen first-level item. A position beyond firstItems leaves the previous selection
 * in place.
 */
final class EditWaybillRegionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final EditWaybillActivity activity;

    EditWaybillRegionSpinnerListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
        try {
            // A null regionList throws here and is caught below, so the only effect is a log
            // entry.
            if (position < activity.regionList.size()) {
                activity.waybillNoHead = activity.regionList.get(position);
            }
        } catch (NullPointerException npe) {
            // Swallowed after logging so the failure does not leave the selection callback.
            Log.e("EditWaybillActivity", npe.toString());
        }
    }

    /**
     * Clearing the selection keeps the last waybillNoHead.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
