/*
 * Cancel handler for the district picker: it reports RESULT_CANCELED with no data intent and
 * closes the picker.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

final class DistrictCancelClickListener implements View.OnClickListener {
    final DistrictActivity activity;

    DistrictCancelClickListener(DistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED); // 关闭Activity并设置返回值

        activity.finish();
    }
}
