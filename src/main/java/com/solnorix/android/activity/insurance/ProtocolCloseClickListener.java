/*
 * Closes the protocol screen after resetting AppState's shared InsuranceItem to a new empty one,
 * dropping the agreement flag set on the earlier item.
 */
package com.solnorix.android.activity.insurance;

import android.view.View;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;

final class ProtocolCloseClickListener implements View.OnClickListener {
    final InsuranceProtocolActivity activity;

    ProtocolCloseClickListener(InsuranceProtocolActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        AppState.setVehicleInfo(new InsuranceItem());
        activity.finish();
    }
}
