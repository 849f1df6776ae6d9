/*
 * Closes PoiSearchActivity when the bound view is clicked. No result is set, so a caller waiting
 * for a result receives RESULT_CANCELED.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class PoiSearchFinishClickListener implements View.OnClickListener {

    final PoiSearchActivity activity;

    PoiSearchFinishClickListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
