/*
 * Keeps FillIdCardInfoActivity.regionCode in step with the second spinner. The selected position
 * indexes regionNames; a null array or an out-of-range position leaves the earlier code.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;
import android.widget.AdapterView;

final class SecondOptionSelectedListener implements AdapterView.OnItemSelectedListener {
    final FillIdCardInfoActivity activity;

    SecondOptionSelectedListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.activity.regionNames != null && i < this.activity.regionNames.length) {
            this.activity.regionCode = this.activity.regionNames[i];
        }
    }

    /**
     * With nothing selected, regionCode stays as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
