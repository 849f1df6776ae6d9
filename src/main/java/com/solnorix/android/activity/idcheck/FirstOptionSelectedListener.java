/*
 * Keeps FillIdCardInfoActivity.letterCode in step with the first spinner. The selected position
 * indexes letterNames; a null array or an out-of-range position leaves the previous code.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;
import android.widget.AdapterView;

final class FirstOptionSelectedListener implements AdapterView.OnItemSelectedListener {
    final FillIdCardInfoActivity activity;

    FirstOptionSelectedListener(FillIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.activity.letterNames != null && i < this.activity.letterNames.length) {
            this.activity.letterCode = this.activity.letterNames[i];
        }
    }

    /**
     * Clearing the selection keeps the last letterCode.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
