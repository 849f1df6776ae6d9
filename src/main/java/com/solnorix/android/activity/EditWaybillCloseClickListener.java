/*
 * Click handler that closes the waybill editing screen without saving or setting a result.
 */
package com.solnorix.android.activity;

import android.view.View;

final class EditWaybillCloseClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;

    EditWaybillCloseClickListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
