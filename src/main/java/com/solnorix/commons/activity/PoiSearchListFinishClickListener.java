/*
 * Closes PoiSearchListActivity when the bound view is clicked. No result is set before finish, so
 * a caller sees RESULT_CANCELED.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class PoiSearchListFinishClickListener implements View.OnClickListener {

    final PoiSearchListActivity activity;

    PoiSearchListFinishClickListener(PoiSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
